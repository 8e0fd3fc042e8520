package com.renmero.mobile.android.feature.settings.ui.deliverypreferences;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.w0;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.a;
import dagger.hilt.android.internal.managers.g;
import dagger.hilt.internal.c;
import dagger.hilt.internal.d;
import dagger.hilt.internal.e;

public abstract class Hilt_DeliveryPreferencesFragment extends w0 implements c {
   public ContextWrapper contextWrapper;
   /**
    * volatile so the double-checked locking below only publishes a fully built manager.
    */
   public volatile g componentManager;
   public boolean contextInjected = false;
   public final Object componentLock = new Object();
   public boolean injected = false;

   private void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = g.b(super.getContext(), this);
         this.contextInjected = a.a(super.getContext());
      }
   }

   @Override
   public final g o2() {
      // The first check skips the lock once the manager exists. The second check, inside the lock,
      // stops two threads from building two managers.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   public g createComponentManager() {
      return new g(this);
   }

   public void injectIfNeeded() {
      if (!this.injected) {
         // The flag is set before injecting, so whichever onAttach overload runs, injection
         // happens once.
         this.injected = true;
         ((DeliveryPreferencesInjector)this.n2()).inject((DeliveryPreferencesFragment) e.a(this));
      }
   }

   @Override
   public Context getContext() {
      // Before attachment, with the flag unset, this returns null and builds no wrapper.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.a.b(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object n2() {
      return this.o2().n2();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameContext;
      // sameContext is false only when a wrapper already exists and does not match this activity,
      // which means the fragment was retained.
      if (wrapper != null && g.d(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      d.d(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectIfNeeded();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // This returns a clone, so the parent's inflater stays unchanged.
      return inflater.cloneInContext(g.c(inflater, this));
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      // Both overloads share the same wrapper-then-inject sequence.
      this.injectIfNeeded();
   }
}
