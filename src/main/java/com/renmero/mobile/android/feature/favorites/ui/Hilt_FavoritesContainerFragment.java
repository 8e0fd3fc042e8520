/*
 * Base fragment that connects FavoritesContainerFragment to Hilt. On attach it wraps the host
 * context, then injects the fragment's fields at most once through
 * FavoritesContainerFragment_GeneratedInjector. The component manager is created lazily under
 * double-checked locking. The injected flag keeps injection from running twice when both onAttach
 * overloads are called. Inflaters and the default view model factory are routed through Hilt as
 * well.
 */
package com.renmero.mobile.android.feature.favorites.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_FavoritesContainerFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Set once by ensureContextWrapper and never cleared in this class. onAttach(Activity) uses it
   * to detect attachment to a different activity.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  /**
   * Declared volatile so the unlocked null check in componentManager() sees a fully published
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_FavoritesContainerFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  /**
   * The flag is set before the injector is called, so a re-entrant call during injection does not
   * inject again.
   */
  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((FavoritesContainerFragment_GeneratedInjector) generatedComponent()).injectFavoritesContainerFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Nullable
  @Override
  public Context getContext() {
    // When the base context is null and contextFixEnabled is false, this reports no context.
    // Otherwise it returns the Hilt wrapper, creating it if needed.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a Hilt context wrapper, so views inflated by this fragment can
    // reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes on the first attach (no wrapper yet) or when the same activity attaches again. A
    // different activity fails, because the fragment must not be retained across activities.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }
}
