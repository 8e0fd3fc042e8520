package com.renmero.mobile.android.feature.developer.ui.developer;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class Hilt_DeveloperOptionsFragment extends w0 implements dagger.hilt.internal.c {
    public ContextWrapper contextWrapper;
    public volatile g componentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public boolean injectedOnce = false;

    /**
     * The wrapper is built once, and later calls keep the first one even if the base context
     * changes.
     */
    private void initContextIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g.b(super.getContext(), this);
            this.injected = a.a(super.getContext());
        }
    }

    @Override
    public final dagger.hilt.android.internal.managers.g o2() {
        // This is double-checked locking: the volatile field and the second null check inside the
        // lock keep creation to one instance across threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @NotNull
    public dagger.hilt.android.internal.managers.g createComponentManager() {
        return new dagger.hilt.android.internal.managers.g(this);
    }

    public void injectIfNeeded() {
        // Both onAttach overloads reach this, and the flag limits injection to one run per
        // instance.
        if (!this.injectedOnce) {
            this.injectedOnce = true;
            ((DeveloperOptionsFragmentInjector) n2()).inject((DeveloperOptionsFragment) e.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach there is no base context, so null is returned unless injected is already
        // true.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initContextIfNeeded();
        return this.contextWrapper;
    }

    @Override
    @NotNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object n2() {
        return o2().n2();
    }

    @Override
    public void onAttach(@NotNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // This passes when no wrapper exists yet or when its g.d value is this activity. The
        // message states that Hilt fragments must not be retained.
        d.d(contextWrapper == null || g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        injectIfNeeded();
    }

    @Override
    @NotNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(g.c(inflater, this));
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        initContextIfNeeded();
        injectIfNeeded();
    }
}
