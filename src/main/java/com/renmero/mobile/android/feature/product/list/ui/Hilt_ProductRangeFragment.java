package com.renmero.mobile.android.feature.product.list.ui;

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
import dagger.hilt.internal.d;
import dagger.hilt.internal.e;

public abstract class Hilt_ProductRangeFragment extends w0 implements c {

    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public volatile g componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final g o2() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock keeps createComponentManager to one call.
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

    @Override
    public final Object n2() {
        return o2().n2();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // A re-attach must come from the activity the wrapper was built for. The wrapper is
        // created only once, so a new activity would keep the old one.
        d.d(
            contextWrapper == null || g.d(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = g.b(super.getContext(), this);
            injected = a.a(super.getContext());
        }
    }

    public void inject() {
        // Both onAttach overloads call inject, so this flag limits injection to one run.
        if (!injectionDone) {
            injectionDone = true;
            ((ProductRangeFragmentInjector) n2()).injectFragment((ProductRangeFragment) e.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach, with no host context and injected false, return null instead of wrapping
        // a null context.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(g.c(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a.b(this, super.getDefaultViewModelProviderFactory());
    }
}
