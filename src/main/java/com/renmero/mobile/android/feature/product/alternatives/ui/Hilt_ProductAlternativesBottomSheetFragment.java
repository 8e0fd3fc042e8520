/*
 * Base class for the alternatives bottom sheet that wires Hilt injection into the fragment
 * lifecycle. On attach it lazily wraps the host context with a FragmentComponentManager wrapper,
 * then injects the fragment once through the ProductAlternativesBottomSheetComponent entry point.
 * getContext and onGetLayoutInflater hand out that wrapped context, so code and views in the sheet
 * resolve bindings from it. The component manager is created on first use under componentLock and
 * is shared by generatedComponent and inject.
 */
package com.renmero.mobile.android.feature.product.alternatives.ui;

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

public abstract class Hilt_ProductAlternativesBottomSheetFragment extends TabletSupportedBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;
  /**
   * Volatile so the unlocked null check in componentManager sees a fully built manager that
   * another thread published.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * Set from FragmentGetContextFix; when true, getContext keeps returning the wrapper even after
   * the base context is gone.
   */
  public boolean hasComponentContext;
  public final Object componentLock;
  /**
   * Guards inject so that repeated onAttach calls inject members only once.
   */
  public boolean injected;

  public Hilt_ProductAlternativesBottomSheetFragment() {
    this.hasComponentContext = false;
    this.componentLock = new Object();
    this.injected = false;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the second check inside the lock stops two threads that both saw
    // null from each creating a manager.
    if (this.componentManager == null) {
      synchronized(this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }

    return this.componentManager;
  }

  /**
   * Factory hook that componentManager calls once per instance, inside the lock.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void initializeComponentContext() {
    // The wrapper is built once and reused on later attaches, which is why onAttach(Activity)
    // checks that the activity still matches.
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }

  public void inject() {
    if (!this.injected) {
      // The flag is set before the component call, so a nested call to inject while injection runs
      // does nothing.
      this.injected = true;
      ((ProductAlternativesBottomSheetComponent)this.generatedComponent()).inject((ProductAlternativesBottomSheetFragment) UnsafeCasts.unsafeCast(this));
    }

  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = this.componentContext;
    // A fragment re-attached to a different activity would still hold a wrapper around the old
    // one, so the state check fails fast with the given message.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeComponentContext();
    this.inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.initializeComponentContext();
    this.inject();
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null and hasComponentContext is still false from the
    // constructor, so null is returned.
    if (super.getContext() == null && !this.hasComponentContext) {
      return null;
    }
    this.initializeComponentContext();
    return this.componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a wrapper of itself, so views inflated for this fragment get the
    // wrapped context rather than the plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
