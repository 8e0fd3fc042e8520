package com.renmero.mobile.android.feature.settings.ui.customerinformationlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.a;
import dagger.hilt.android.internal.managers.g;
import dagger.hilt.internal.c;
import dagger.hilt.internal.d;
import dagger.hilt.internal.e;

/**
 * Hilt base for the fragment: it wraps the context, builds the component manager lazily and
 * injects once on attach.
 */
public abstract class Hilt_CustomerInformationListFragment extends androidx.fragment.app.w0 implements c {
    public ContextWrapper fragmentContextWrapper;
    public volatile g componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public boolean fragmentInjected = false;

    private void initializeContext() {
        // The wrapper is made only once; later calls and attaches keep the first one.
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = g.b(super.getContext(), this);
            this.injected = a.a(super.getContext());
        }
    }

    @Override
    public final g o2() {
        // Double-checked locking; componentManager is volatile, so a thread that skips the lock
        // still sees a fully built instance.
        if (this.componentManager == null) {
            synchronized (this.lock) {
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

    public void inject() {
        // The flag is set before injecting, so a second onAttach never injects again.
        if (!this.fragmentInjected) {
            this.fragmentInjected = true;
            ((CustomerInformationListFragmentInjector) n2()).inject((CustomerInformationListFragment) e.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null before attach unless injected was already set by an earlier
        // initializeContext.
        if (super.getContext() != null || this.injected) {
            initializeContext();
            return this.fragmentContextWrapper;
        }
        return null;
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.fragmentContextWrapper;
        // A repeated attach must come with the same Activity the existing wrapper was built on.
        d.d(contextWrapper == null || g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(g.c(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }
}
