/*
 * Hooks a MapLookupFragment into its Hilt fragment component. On attach it builds, once, a context
 * wrapper tied to this fragment and then injects through the lazily created component manager.
 * getContext() and the layout inflater hand out that wrapper instead of the host context.
 * componentLock guards creation of the manager, and the injected flag limits injection to one run
 * even when both onAttach overloads fire.
 */
package com.renmero.mobile.android.feature.address.maplookup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

// Base class that wires Hilt injection into MapLookupFragment.
public abstract class Hilt_MapLookupFragment extends Fragment implements GeneratedComponentManagerHolder {

    public ContextWrapper componentContext;

    /**
     * Read only once, when the wrapper is first built; while it stays false, getContext() returns
     * null whenever the fragment has no base context.
     */
    public boolean disableGetContextFix = false;

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((MapLookupFragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // The wrapper is built from the base context on the first call only; later calls,
            // including those after a reattach, keep the first wrapper.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is still false and the base context is null, so this
        // returns null instead of building a wrapper around null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper around itself, so views inflated through it see
        // this fragment's component context.
        return baseInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A wrapper left over from an earlier attach must belong to the activity being attached
        // now; otherwise the check fails with the message shown.
        Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNecessary();
    }
}
