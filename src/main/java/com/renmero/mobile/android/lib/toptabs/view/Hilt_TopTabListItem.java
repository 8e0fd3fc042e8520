package com.renmero.mobile.android.lib.toptabs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for TopTabListItem that runs Hilt injection from the constructor, so injected members
 * are set before any subclass constructor body runs.
 */
public abstract class Hilt_TopTabListItem extends FrameLayout implements GeneratedComponentManagerHolder {
   public ViewComponentManager componentManager;
   public boolean injected;

   public Hilt_TopTabListItem(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.inject();
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final ViewComponentManager componentManager() {
      // Created lazily on first use and then reused.
      if (this.componentManager == null) {
         this.componentManager = this.createComponentManager();
      }

      return this.componentManager;
   }

   /**
    * Passing false means the view's component is not built from fragment bindings.
    */
   public ViewComponentManager createComponentManager() {
      return new ViewComponentManager(this, false);
   }

   public void inject() {
      // Inject only once, even if several constructors run
      if (!this.injected) {
         this.injected = true;
         ((TopTabListItem_GeneratedInjector)this.generatedComponent()).injectView(UnsafeCasts.unsafeCast(this));
      }

   }
}
