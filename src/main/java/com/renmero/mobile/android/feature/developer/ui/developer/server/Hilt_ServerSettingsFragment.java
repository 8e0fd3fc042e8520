package com.renmero.mobile.android.feature.developer.ui.developer.server;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.w0;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.a;
import dagger.hilt.android.internal.managers.g;
import dagger.hilt.internal.d;
import dagger.hilt.internal.e;

public abstract class Hilt_ServerSettingsFragment extends w0 implements dagger.hilt.internal.c {
    public ContextWrapper hostContext;
    public volatile g componentManager;
    public boolean isContextInjected = false;
    public final Object componentLock = new Object();
    public boolean isInjected = false;

    /**
     * Wraps the host context only on the first call; later calls reuse the same wrapper.
     * isContextInjected is read from the unwrapped base context.
     */
    private void ensureContext() {
        if (hostContext == null) {
            hostContext = g.b(super.getContext(), this);
            isContextInjected = a.a(super.getContext());
        }
    }

    @Override
    public final g o2() {
        // Double-checked locking on a volatile field, so one component manager is created even if
        // two threads race here.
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

    public void inject() {
        // Both onAttach overloads call this, so the flag keeps injection to a single run per
        // instance.
        if (!isInjected) {
            isInjected = true;
            ((ServerSettingsInjector) n2()).inject(((ServerSettingsFragment) e.a(this)));
        }
    }

    @Override
    public Context getContext() {
        // With no base context and the flag unset, null is returned instead of building a wrapper
        // around a missing context.
        if (super.getContext() == null && !isContextInjected) {
            return null;
        } else {
            ensureContext();
            return hostContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object n2() {
        return o2().n2();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = hostContext;
        // The check always passes on the first attach, because no wrapper exists yet.
        d.d(contextWrapper == null || g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that views inflated through it get the context from g.c rather
        // than the plain one.
        return inflater.cloneInContext(g.c(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }
}
