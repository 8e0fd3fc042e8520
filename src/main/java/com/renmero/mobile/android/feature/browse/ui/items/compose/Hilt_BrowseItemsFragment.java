package com.renmero.mobile.android.feature.browse.ui.items.compose;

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
import dagger.hilt.internal.e;

public abstract class Hilt_BrowseItemsFragment extends w0 implements c {
    public ContextWrapper contextWrapper;
    public boolean contextFixEnabled = false;
    public volatile g componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails fast if a retained fragment is reattached to a different activity while still
        // holding the old wrapper.
        dagger.hilt.internal.d.d(wrapper == null || g.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both overloads can run for one attach. ensureContext and injectFragment are guarded, so
        // the second call does no work.
        ensureContext();
        injectFragment();
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = g.b(super.getContext(), this);
            contextFixEnabled = a.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the fix flag is on. In that case the cached wrapper
        // is returned even after detach.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(g.c(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final g o2() {
        // Double-checked locking. componentManager is volatile, so other threads see the manager
        // only once it is fully built.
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

    public void injectFragment() {
        // The flag is set before injecting, so a second attach or a re-entrant call never injects
        // twice.
        if (!injected) {
            injected = true;
            ((BrowseItemsFragmentInjector) n2()).injectFragment((BrowseItemsFragment) e.a(this));
        }
    }

    @Override
    public final Object n2() {
        return o2().n2();
    }
}
