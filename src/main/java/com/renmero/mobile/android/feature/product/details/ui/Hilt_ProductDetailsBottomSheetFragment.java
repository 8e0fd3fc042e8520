/*
 * Connects a tablet-aware bottom sheet dialog fragment to Hilt's fragment component and passes the
 * fragment to that component once per instance. When the fragment attaches, it builds and caches a
 * context wrapper bound to the fragment, then calls inject. getContext and the layout inflater
 * both return contexts wrapped around this fragment. A component manager is created lazily and
 * shared by generatedComponent and inject.
 */
package com.renmero.mobile.android.feature.product.details.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.ui.bottomsheet.TabletSupportedBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProductDetailsBottomSheetFragment extends TabletSupportedBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
   public ContextWrapper componentContext;
   public boolean disableGetContextFix = false;
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   /**
    * Only the first call creates the wrapper and reads the flag, so later calls keep both values.
    */
   private void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public Context getContext() {
      // When there is no host context and the flag is false, null is returned before any wrapper
      // is built.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass factory is passed to Hilt's fragment factory as its delegate.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked lazy creation of the component manager.
      if (this.componentManager == null) {
         // The field is volatile and guarded by the lock, so exactly one manager is assigned. The
         // inner null check catches a thread that waited on the lock while another thread was
         // creating the manager.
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
      // Both onAttach overloads call inject, and this flag limits the component callback to one
      // run per instance.
      if (!this.injected) {
         this.injected = true;
         ((ProductDetailsSheetListener)this.generatedComponent()).onBottomSheetEvent((ProductDetailsBottomSheetFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      // A first attach passes because the cached wrapper is still null. A later attach must come
      // from the same activity the wrapper was built from, or checkState throws.
      Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned around a fragment-bound wrapper so that inflated views see this
      // fragment's component.
      return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // The context is set up before inject so the component is reached with the wrapper in place.
      this.initializeComponentContext();
      this.inject();
   }
}
