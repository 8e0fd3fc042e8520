/*
 * Base fragment that wires Hilt injection into DeliveryPreferencesFragment. On attach it wraps the
 * host context once, checks that the fragment is not attached to a different activity, and injects
 * through the DeliveryPreferencesInjector entry point of a lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out the wrapped context, and
 * the default ViewModel factory is routed through Hilt.
 */
package com.renmero.mobile.android.feature.settings.ui.deliverypreferences;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DeliveryPreferencesFragment extends Fragment implements GeneratedComponentManagerHolder {
   public ContextWrapper contextWrapper;
   /**
    * Volatile with componentLock for double-checked creation in componentManager(): only the first
    * caller through the lock creates it.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Set from FragmentGetContextFix when the wrapper is made; getContext reads it.
    */
   public boolean contextInjected = false;
   public final Object componentLock = new Object();
   /**
    * Guards injectIfNeeded, so the two onAttach overloads together inject only once.
    */
   public boolean injected = false;

   private void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         // Created once; later attaches keep the existing wrapper.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         ((DeliveryPreferencesInjector)this.generatedComponent()).inject((DeliveryPreferencesFragment) UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public Context getContext() {
      // Returns null only when the underlying context is null and contextInjected is false;
      // otherwise it returns the wrapper, creating it if needed.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory through Hilt's DefaultViewModelFactories.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameContext;
      // The first attach passes because the wrapper is still null; a wrapper already bound to
      // another activity fails the check below.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectIfNeeded();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater onto a context wrapper built from it and this fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.injectIfNeeded();
   }
}
