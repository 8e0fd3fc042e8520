/*
 * Connects ReservationBottomSheetDialogFragment to Hilt. When attached it wraps the host context
 * through FragmentComponentManager. It then asks the generated component, cast to
 * ReservationBottomSheetListener, to run onReservationBottomSheetAction with this fragment, at
 * most once per instance. The component manager is created on first demand. getContext and
 * onGetLayoutInflater expose the wrapped context, and view models use Hilt's fragment factory over
 * the inherited one.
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

public abstract class Hilt_ReservationBottomSheetDialogFragment extends TabletSupportedBottomSheetDialogFragment
    implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  /**
   * Volatile because componentManager reads it outside the lock; componentManagerLock serialises
   * its single assignment.
   */
  public volatile FragmentComponentManager cachedComponentManager;

  public boolean disableGetContextFix;

  public final Object componentManagerLock =
      new Object();

  public boolean injected = false;

  /**
   * Acts only while componentContext is null, so the first call decides both the wrapper and the
   * disableGetContextFix flag.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null when the fragment has no base context, unless disableGetContextFix is true. In
    // that case componentContext is returned.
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
    // The second null check inside the lock stops two threads that both saw null from each
    // creating a manager.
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
    // Setting injected first means a repeated attach callback, for example both onAttach overloads
    // firing, does not call the listener twice.
    if (!injected) {
      injected = true;
      ((ReservationBottomSheetListener) (generatedComponent())).onReservationBottomSheetAction(((ReservationBottomSheetDialogFragment) (UnsafeCasts.unsafeCast(this))));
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
    // Passes on the first attach or when the existing wrapper's activity is the one being
    // attached. It fails if a kept instance is attached to another activity.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a context wrapped for this fragment, so inflated views see the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }
}
