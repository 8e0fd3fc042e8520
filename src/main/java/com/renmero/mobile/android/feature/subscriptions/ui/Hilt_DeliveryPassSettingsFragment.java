package com.renmero.mobile.android.feature.subscriptions.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.w0;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.a;
import dagger.hilt.android.internal.managers.g;

/**
 * Injecting base for DeliveryPassSettingsFragment; injection runs at most once, on attach, through
 * a lazily created component manager.
 */
abstract class Hilt_DeliveryPassSettingsFragment extends w0 implements dagger.hilt.internal.c {
    public ContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    public volatile g componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected;

    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g.b(super.getContext(), this);
            this.disableGetContextFix = a.a(super.getContext());
        }
    }

    /**
     * Double-checked locking: componentManager is volatile, so the unlocked first read sees either
     * null or a fully built instance, and it is created at most once.
     */
    @Override
    public final g o2() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public g createComponentManager() {
        return new g(this);
    }

    /**
     * While detached, this returns null unless disableGetContextFix is set. Otherwise it returns
     * the wrapper, which is created on first use.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    /**
     * The injected flag stops a second injection when both onAttach overloads run.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((DeliveryPassSettingsFragmentComponent) n2()).inject(
                    (DeliveryPassSettingsFragment) dagger.hilt.internal.e.a(this));
        }
    }

    @Override
    public final Object n2() {
        return o2().n2();
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into the context from g.c, so views inflated by this fragment use
        // that context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(g.c(layoutInflaterOnGetLayoutInflater, this));
    }

    public Hilt_DeliveryPassSettingsFragment() {
        this.componentManager = null;
        this.injected = false;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        Context context = this.contextWrapper;
        // A fragment re-attached to a different activity would keep the old wrapper; this check
        // rejects that case.
        dagger.hilt.internal.d.d(context == null || g.d(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }
}
