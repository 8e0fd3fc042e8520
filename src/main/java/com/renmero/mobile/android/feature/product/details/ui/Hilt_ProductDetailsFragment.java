/*
 * Ties a plain AndroidX fragment to Hilt's fragment component and hands the fragment to that
 * component once when it attaches. Attaching caches a wrapper context bound to the fragment, and
 * getContext and the layout inflater then return contexts built on that wrapper. The component
 * manager is built on first use under a lock and backs both generatedComponent and inject.
 */
package com.renmero.mobile.android.feature.product.details.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProductDetailsFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManagerHolder {
   public ContextWrapper componentContext;
   public boolean disableGetContextFix = false;
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   /**
    * The wrapper and the flag are fixed by the first call, and every later call leaves them as
    * they are.
    */
   private void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked lazy creation of the component manager.
      if (this.componentManager == null) {
         // The second null check under the lock stops a thread that waited here from replacing a
         // manager another thread just set.
         synchronized (this.componentManagerLock) {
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

   public void inject() {
      // Either onAttach overload may reach this method, but only the first call sets the flag and
      // runs the component callback.
      if (!this.injected) {
         this.injected = true;
         ((ProductDetailsFragmentCallback)this.generatedComponent()).onFragmentAttached((ProductDetailsFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public Context getContext() {
      // Returns null for a detached fragment unless the flag disables this check. In that case the
      // wrapper is built and returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory receives the default superclass factory as its delegate.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      // A null wrapper means this is the first attach. Otherwise the activity found from the
      // wrapper must be the one now passed in, or the state check fails.
      Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views get a context wrapped around this fragment.
      return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // The wrapper context is built before the callback runs.
      this.initializeComponentContext();
      this.inject();
   }
}
