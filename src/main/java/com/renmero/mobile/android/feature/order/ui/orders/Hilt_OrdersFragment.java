/*
 * Base fragment that wires Hilt injection into OrdersFragment. On attach it builds a
 * fragment-scoped context wrapper and injects once through the OrdersFragmentInjector entry point,
 * taken from a lazily created component manager. After that, getContext, the layout inflater and
 * the view-model factory go through Hilt, so injection and context lookups need the fragment
 * attached first.
 */
package com.renmero.mobile.android.feature.order.ui.orders;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OrdersFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager componentManager;

    public boolean contextFixEnabled = false;
    public ContextWrapper contextWrapper;
    /**
     * Set before injecting, so the two onAttach paths together inject at most once.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built once; later attaches keep this wrapper, which onAttach(Activity) checks
            // against the new activity.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on componentManagerLock with the volatile field means only one
        // manager is ever created, even when several threads make the first call at once.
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

    public void injectFragment() {
        if (!injected) {
            injected = true;
            ((OrdersFragmentInjector) generatedComponent()).injectOrdersFragment((OrdersFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Without a base context this returns null unless contextFixEnabled holds, in which case
        // the wrapper is returned.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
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
    public void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() is set before the wrapper is built.
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a wrapper so inflated views see this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
