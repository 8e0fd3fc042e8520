package com.renmero.mobile.android.feature.developer.ui.switchenvironment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.w0;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.a;
import dagger.hilt.internal.c;
import dagger.hilt.internal.e;

/**
 * Same injection flow as the feature flags sheet, but it extends w0 and casts to
 * SwitchEnvironmentInjector.
 */
public abstract class Hilt_SwitchEnvironmentFragment extends w0 implements c {
    public boolean contextInjected = false;
    public ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.g componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Wraps the fragment context once so that Hilt can resolve fragment-scoped bindings.
    private void ensureInjected() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.g.b(super.getContext(), this);
            this.contextInjected = a.a(super.getContext());
        }
    }

    @Override
    public final Object n2() {
        return o2().n2();
    }

    @Override
    public final dagger.hilt.android.internal.managers.g o2() {
        // The volatile field is read first and the lock is taken only on a miss, so
        // createComponentManager runs at most once per fragment.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to an activity other than the one g.d gives for the held wrapper fails this
        // check; the first attach always passes.
        dagger.hilt.internal.d.d(contextWrapper == null || dagger.hilt.android.internal.managers.g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        inject();
    }

    public dagger.hilt.android.internal.managers.g createComponentManager() {
        return new dagger.hilt.android.internal.managers.g(this);
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is marked before injecting, so the second onAttach overload returns early and a
        // failed inject is not repeated.
        this.injected = true;
        ((SwitchEnvironmentInjector) n2()).inject((SwitchEnvironmentFragment) e.a(this));
    }

    @Override
    public Context getContext() {
        // Returns null only while no wrapper exists and the a.a flag is false; after that, the
        // cached wrapper is returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureInjected();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.g.c(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        inject();
    }
}
