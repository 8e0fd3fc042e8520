/*
 * Base fragment that gives PostalCodeLookupFragment Hilt injection. On attach it wraps the host
 * context in a component-aware ContextWrapper, injects once, and returns that wrapper from
 * getContext. The component manager is built lazily under a lock and backs generatedComponent.
 * Inflaters are cloned onto a wrapper so that inflated views see the same components.
 */
package com.renmero.mobile.android.feature.address.search.ui.postalcodelookup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PostalCodeLookupFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  /**
   * Set from FragmentGetContextFix; when true, getContext still returns the wrapper after the base
   * context is gone.
   */
  public boolean fragmentContextAllowed = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  private void ensureContextWrapper() {
    // Built once; later calls keep the first wrapper, which onAttach then checks against the new
    // activity.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentContextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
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

  public void inject() {
    if (!injected) {
      injected = true;
      ((PostalCodeLookupFragmentInjector) generatedComponent()).inject(UnsafeCasts.<PostalCodeLookupFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no base context this returns null, unless the flag allows handing out the wrapper from
    // an earlier attach.
    if (super.getContext() == null && !fragmentContextAllowed) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A wrapper from an earlier attach must belong to the same activity. Attaching to a different
    // activity fails the state check, because the old component would be kept.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a component wrapper, so views it inflates resolve this fragment's
    // component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Both onAttach overloads wrap the context and then inject; the injected flag keeps fields
    // from being set twice when both run.
    inject();
  }
}
