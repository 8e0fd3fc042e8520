package com.renmero.mobile.android.feature.search.results.ui;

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

public abstract class Hilt_SearchResultsFragment extends w0 implements c {

   @Override
   public Context getContext() {
      // fragmentGetContextFixEnabled stays false until the first attach, so a null super context
      // returns null. Once the flag is true, the wrapper is returned regardless.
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
      // g.d(contextWrapper) must be this same activity.
      d.d(
         contextWrapper == null || g.d(contextWrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );

      initContextWrapper();

      inject();
   }

   @Override
   public void onAttach(final Context context) {
      super.onAttach(context);

      initContextWrapper();

      inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
      final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(g.c(inflater, this));
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.a.b(this, super.getDefaultViewModelProviderFactory());
   }

   private void initContextWrapper() {
      // Runs once: the wrapper and the flag come from the first context seen and are never
      // refreshed.
      if (contextWrapper == null) {
         contextWrapper = g.b(super.getContext(), this);
         fragmentGetContextFixEnabled = a.a(super.getContext());
      }
   }

   public void inject() {
      // Both onAttach overloads call inject, so this flag keeps the injector from running twice.
      if (!injected) {
         injected = true;
         ((SearchResultsFragmentInjector) n2()).injectFragment((SearchResultsFragment) dagger.hilt.internal.e.a(this));
      }
   }

   @Override
   public final Object n2() {
      return o2().n2();
   }

   @Override
   public final g o2() {
      // componentManager must stay volatile for this double-checked locking.
      if (componentManager == null) {
         synchronized (componentLock) {
            if (componentManager == null) {
               componentManager = createComponentManager();
            }
         }
      }
      return componentManager;
   }

   public g createComponentManager() {
      return new g(this);
   }

   public ContextWrapper contextWrapper;

   public boolean fragmentGetContextFixEnabled;

   public volatile g componentManager;

   public final Object componentLock = new Object();

   public boolean injected = false;
}
