/*
 * Hilt base class for SearchResultsFragment. It wraps the fragment's context in a Hilt context
 * wrapper, injects the fragment once on attach, and routes layout inflation and the default
 * ViewModel factory through Hilt. Both onAttach overloads build the wrapper before calling inject,
 * which reaches the component through generatedComponent(). The component manager is created
 * lazily and shared across threads.
 */
package com.renmero.mobile.android.feature.search.results.ui;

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

public abstract class Hilt_SearchResultsFragment extends Fragment implements GeneratedComponentManagerHolder {

   @Override
   public Context getContext() {
      // This returns null only while the fragment has no context and fragmentGetContextFixEnabled
      // is false. Otherwise the wrapper is returned, and because this class never clears
      // contextWrapper it stays the first wrapper built.
      if (super.getContext() == null && !fragmentGetContextFixEnabled) {
         return null;
      }

      initContextWrapper();

      return contextWrapper;
   }

   @Override
   public void onAttach(final Activity activity) {
      super.onAttach(activity);

      final ContextWrapper contextWrapper = this.contextWrapper;

      // Passes on the first attach, while contextWrapper is still null. On later attaches
      // FragmentComponentManager.findActivity(contextWrapper) must be this same activity.
      Preconditions.checkState(
         contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );

      initContextWrapper();

      inject();
   }

   @Override
   public void onAttach(final Context context) {
      super.onAttach(context);

      initContextWrapper();

      // Repeated attaches reach inject() again, but the injected flag limits injection to once per
      // instance.
      inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
      final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater into a Hilt context wrapper makes views inflated for this fragment
      // resolve against this fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   private void initContextWrapper() {
      if (contextWrapper == null) {
         contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // This runs only once per instance, together with the wrapper, so both values reflect the
         // context present at the first call.
         fragmentGetContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public void inject() {
      if (!injected) {
         // The flag is set before injecting, so a re-entrant or repeated call returns without
         // injecting a second time.
         injected = true;
         ((SearchResultsFragmentInjector) generatedComponent()).injectFragment((SearchResultsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the volatile field lets readers skip the lock once it is set. The
      // second null check under componentLock stops two threads from each creating a manager.
      if (componentManager == null) {
         synchronized (componentLock) {
            if (componentManager == null) {
               componentManager = createComponentManager();
            }
         }
      }
      return componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public ContextWrapper contextWrapper;

   public boolean fragmentGetContextFixEnabled;

   public volatile FragmentComponentManager componentManager;

   public final Object componentLock = new Object();

   public boolean injected = false;
}
