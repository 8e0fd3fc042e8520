/*
 * Gives AutocompleteSearchFragmentOld Hilt member injection on top of a plain Fragment. On attach
 * it ensures a FragmentComponentManager context wrapper exists, then calls injectFragment on
 * AutocompleteSearchFragmentOldInjector once. The injector comes from a component manager that is
 * built lazily and then shared. The wrapper is served by getContext and through a cloned inflater.
 * View models are created with Hilt's fragment factory around the default one.
 */
package com.renmero.mobile.android.feature.address.search.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AutocompleteSearchFragmentOld extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * volatile pairs with the double-checked locking in componentManager, so unlocked readers
     * never see a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public boolean hasHiltContext = false;
    public final Object componentLock = new Object();

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set from FragmentGetContextFix; when it is true, getContext returns the wrapper even
            // after super.getContext() becomes null.
            this.hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectOnce() {
        if (this.injected) {
            return;
        }
        // Setting the flag first means both onAttach overloads, and any re-attach, skip the
        // injector after the first run.
        this.injected = true;
        ((AutocompleteSearchFragmentOldInjector) generatedComponent()).injectFragment((AutocompleteSearchFragmentOld) UnsafeCasts.unsafeCast(this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // The unlocked check is the fast path once a manager exists. The locked re-check keeps
        // creation to one manager when two threads arrive together.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Null is returned only when there is no base context and hasHiltContext is false;
        // otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Re-attaching to a different activity than the existing wrapper's fails here with this
        // message; a first attach passes because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation here goes through a clone using the context from FragmentComponentManager.createContextWrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
