/*
 * Base activity that adds Hilt injection to PharmacyComposableActivity. The constructor registers
 * a context-available listener, so inject runs once the activity's context exists, using the
 * generated component of a lazily built ActivityComponentManager cast to PharmacyActivityInjector.
 * onCreate gives the saved-state handle holder the ViewModel creation extras when the holder
 * reports itself invalid, and onDestroy clears the holder.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.common.activity.LocalizedAppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PharmacyBaseActivity extends LocalizedAppCompatActivity implements GeneratedComponentManagerHolder {
   public boolean injected;
   public final Object componentManagerLock;
   public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

   public PharmacyBaseActivity() {
      this.componentManagerLock = new Object();
      this.injected = false;
      // Registered in the constructor, so injection is tied to the moment the context first
      // becomes available rather than to a later lifecycle call.
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            PharmacyBaseActivity.this.inject();
         }
      });
   }

   private void initInjection() {
      dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder is invalid, so a holder that is already valid is left
      // unchanged.
      if (holder.isInvalid()) {
          holder.setExtras(getDefaultViewModelCreationExtras());
      }
   }

   @Override
   public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
      // Double-checked locking: the unlocked read avoids the lock once the manager exists, and the
      // read inside the lock stops a second manager from being created.
      if (this.componentManager == null) {
         final Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
      return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
   }

   public void inject() {
      // The flag makes inject idempotent: repeated context-available events or direct calls inject
      // only once.
      if (!this.injected) {
         this.injected = true;
         ((PharmacyActivityInjector) this.generatedComponent()).inject((PharmacyComposableActivity) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so ViewModels obtained from this activity are created through
      // Hilt.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Runs after super.onCreate, so the holder is prepared only after the base activity has set
      // itself up.
      this.initInjection();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // The holder is cleared only after the base class has finished its own destroy steps.
      this.componentManager().getSavedStateHandleHolder().clear();
   }
}
