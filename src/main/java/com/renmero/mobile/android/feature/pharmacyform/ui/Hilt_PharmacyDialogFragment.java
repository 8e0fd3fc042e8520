/*
 * Base class for a bottom-sheet dialog fragment that wires Hilt injection into the fragment
 * lifecycle. Each onAttach overload builds a Hilt context wrapper around the host context and then
 * injects, at most once, through a lazily created FragmentComponentManager whose generated
 * component is cast to PharmacyDialogFragmentInjector. getContext, layout inflation and the
 * default ViewModel factory are routed through Hilt helpers, so views and ViewModels created by
 * the fragment see the fragment's component.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui;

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

public abstract class Hilt_PharmacyDialogFragment extends TabletSupportedBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
   /**
    * Built once, on the first attach, and reused afterwards; it wraps the host context so lookups
    * go through the fragment's component.
    */
   public ContextWrapper contextWrapper;
   public boolean injected;
   /**
    * When true, getContext keeps returning the wrapper even after the fragment's own context
    * becomes null; the value is read from FragmentGetContextFix when the wrapper is built.
    */
   public boolean useFlaggedContext;
   public final Object componentManagerLock;
   /**
    * Volatile so that the double-checked locking in componentManager hands other threads a fully
    * constructed manager.
    */
   public volatile FragmentComponentManager componentManager;

   public Hilt_PharmacyDialogFragment() {
      this.useFlaggedContext = false;
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   /**
    * Does nothing once a wrapper exists, so a later attach keeps the first wrapper;
    * onAttach(Activity) checks that this wrapper still belongs to the same activity.
    */
   private void initContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.useFlaggedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public Context getContext() {
      // With the flag off, a detached fragment reports null just as the base Fragment does; the
      // flag can only be true after a wrapper was built, so the wrapper is returned even while
      // detached.
      if (super.getContext() != null || this.useFlaggedContext) {
         this.initContextWrapper();
         return this.contextWrapper;
      } else {
         return null;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // The unlocked read skips the lock once the manager exists, and the second read inside the
      // lock stops two threads from both creating one.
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

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public void inject() {
      // The flag is set before the injection call, so when both onAttach overloads run during one
      // attach the fragment is injected only once.
      if (!this.injected) {
         this.injected = true;
         ((PharmacyDialogFragmentInjector) this.generatedComponent()).inject((PharmacyDialogFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // Fails when an earlier attach built the wrapper for a different activity, because the
      // cached wrapper would otherwise keep pointing at the old one.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The inflater is cloned over a Hilt wrapper so that views inflated for this fragment
      // resolve against the fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Context context) {
      // Runs the same wrap-then-inject sequence as the Activity overload, without its
      // same-activity check.
      super.onAttach(context);
      this.initContextWrapper();
      this.inject();
   }
}
