/*
 * Connects ExtendedTaCDialogFragment to Hilt. On attach it wraps the host context with
 * FragmentComponentManager. Then, once per instance, it casts the generated component to
 * ExtendedTaCDialogListener and calls onExtendedTaCDialogAction with this fragment. The component
 * manager is created lazily. getContext and onGetLayoutInflater hand out the wrapped context, and
 * view models come from Hilt's fragment factory layered over the inherited one.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui;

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

public abstract class Hilt_ExtendedTaCDialogFragment extends TabletSupportedBottomSheetDialogFragment
    implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  /**
   * Read without the lock on the fast path, so it is volatile. componentManagerLock guards its
   * single creation.
   */
  public volatile FragmentComponentManager cachedComponentManager;

  public boolean disableGetContextFix;

  public final Object componentManagerLock =
      new Object();

  public boolean injected = false;

  /**
   * Does work only while componentContext is null, so the first call fixes both the wrapper and
   * disableGetContextFix.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Once the base context is gone this returns null, unless disableGetContextFix was set; in
    // that case it goes on to return componentContext.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories
            .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** @return The component managing Hilt lifecycles for this Fragment. */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: after the first creation, callers return the cached manager without
    // taking the lock.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to return a different component manager if necessary.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    // The flag makes a second attach callback, such as both onAttach overloads running for one
    // attach, skip the listener call.
    if (!injected) {
      injected = true;
      ((ExtendedTaCDialogListener) (generatedComponent())).onExtendedTaCDialogAction(((ExtendedTaCDialogFragment) (UnsafeCasts.unsafeCast(this))));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails when an existing wrapper belongs to a different activity than the new one, which means
    // a kept fragment instance was reattached elsewhere. A first attach always passes.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone receive a context wrapped for this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }
}
