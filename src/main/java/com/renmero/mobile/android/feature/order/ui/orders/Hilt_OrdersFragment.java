package com.renmero.mobile.android.feature.order.ui.orders;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.w0;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.g;
import dagger.hilt.internal.e;

/**
 * Base for OrdersFragment that sets up the component, the wrapped context and field injection when
 * the fragment attaches.
 */
public abstract class Hilt_OrdersFragment extends w0 implements dagger.hilt.internal.c {
    /**
     * Volatile so that the unlocked read in o2 sees a fully built manager.
     */
    public volatile g componentManager;

    public boolean contextFixEnabled = false;
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    /**
     * Both values are set once, on the first call, and kept for the fragment's lifetime.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = g.b(super.getContext(), this);
            contextFixEnabled = dagger.hilt.android.flags.a.a(super.getContext());
        }
    }

    @Override
    public final g o2() {
        // Double-checked locking means only one manager is created, even when several threads ask
        // for it at the same time.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    public void injectFragment() {
        // The flag limits injection to one call even when both onAttach overloads run.
        if (!injected) {
            injected = true;
            ((OrdersFragmentInjector) n2()).injectOrdersFragment((OrdersFragment) e.a(this));
        }
    }

    @Override
    public Context getContext() {
        // While detached this returns null unless the flag read on the first attach was set.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object n2() {
        return o2().n2();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach is only accepted when no wrapper exists yet or the existing one belongs
        // to this activity.
        dagger.hilt.internal.d.d(contextWrapper == null || g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext returns a new inflater, so the base inflater stays unchanged.
        return onGetLayoutInflater.cloneInContext(g.c(onGetLayoutInflater, this));
    }
}
