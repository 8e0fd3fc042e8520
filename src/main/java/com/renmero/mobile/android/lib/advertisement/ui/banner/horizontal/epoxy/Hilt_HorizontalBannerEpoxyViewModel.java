/*
 * Provides a LinearLayout base for HorizontalBannerEpoxyViewModel that injects its dependencies
 * while the view is being constructed. inject asks componentManager for the component, which is
 * created on first use and then cached. It casts that component to
 * HorizontalBannerEpoxyViewModel_GeneratedInjector and passes this view to it.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.epoxy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HorizontalBannerEpoxyViewModel extends LinearLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_HorizontalBannerEpoxyViewModel(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Injection runs inside this constructor, so the fields it fills are already set when a
    // subclass constructor body starts.
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  public void inject() {
    // The flag is set before the inject call, so a repeat or reentrant call returns without
    // injecting twice.
    if (!injected) {
      injected = true;
      ((HorizontalBannerEpoxyViewModel_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }
}
