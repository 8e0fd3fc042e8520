package com.renmero.mobile.android.feature.basket.ui.split;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.w0;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.c;
import dagger.hilt.internal.d;
import dagger.hilt.internal.e;

/**
 * Base class that sets up the component and field injection for BasketSplitFragment.
 */
public abstract class Hilt_BasketSplitFragment extends w0 implements c {

    public volatile dagger.hilt.android.internal.managers.g componentManager;

    public ContextWrapper componentContext;

    public boolean contextInjected = false;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // This passes on first attach, while componentContext is null. Later attaches need g.d of
        // the stored wrapper to be this same activity.
        d.d(contextWrapper == null || dagger.hilt.android.internal.managers.g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.setupComponent();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.setupComponent();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.g.c(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null before attach unless contextInjected was recorded as true.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.setupComponent();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    public dagger.hilt.android.internal.managers.g createComponentManager() {
        return new dagger.hilt.android.internal.managers.g(this);
    }

    @Override
    public final Object n2() {
        return this.o2().n2();
    }

    @Override
    public final dagger.hilt.android.internal.managers.g o2() {
        // Volatile field plus lock, so creation happens once even when threads race on the first
        // call.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private void setupComponent() {
        // Only the first call builds the wrapper and reads contextInjected. Later calls keep both
        // values.
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.g.b(super.getContext(), this);
            this.contextInjected = dagger.hilt.android.flags.a.a(super.getContext());
        }
    }

    public void inject() {
        // Both onAttach overloads call this, and the flag limits injection to one run.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((BasketSplitFragmentInjector) n2()).inject((BasketSplitFragment) e.a(this));
    }
}
