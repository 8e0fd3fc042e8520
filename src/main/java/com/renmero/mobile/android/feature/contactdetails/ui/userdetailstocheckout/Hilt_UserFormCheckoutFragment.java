package com.renmero.mobile.android.feature.contactdetails.ui.userdetailstocheckout;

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
 * Each onAttach overload wraps the context and injects, guarded so injection happens once per
 * instance.
 */
public abstract class Hilt_UserFormCheckoutFragment extends w0 implements dagger.hilt.internal.c {
    public ContextWrapper contextWrapper;
    public volatile g componentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public boolean flagEnabled = false;

    // Wraps the host context once and reads the getContext flag alongside it.
    private void ensureContextWrapper() {
        // The wrapper is built once, so the flag is also read once and later host contexts are not
        // picked up.
        if (this.contextWrapper == null) {
            this.contextWrapper = g.b(super.getContext(), this);
            this.flagEnabled = dagger.hilt.android.flags.a.a(super.getContext());
        }
    }

    @Override
    public final Object n2() {
        return o2().n2();
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final g o2() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second null check under the lock stops two threads that both saw null from
                // creating two managers.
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

    // Injects this fragment once.
    public void inject() {
        if (!this.injected) {
            // Set before injecting, so a second attach, through either overload, skips injection.
            this.injected = true;
            ((CheckoutFragmentInjector) n2()).injectFragment((UserFormCheckoutFragment) e.a(this));
        }
    }

    @Override
    public Context getContext() {
        // flagEnabled starts false, so this returns null while detached until a wrapper has been
        // built with the flag set.
        if (super.getContext() == null && !this.flagEnabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must reuse the first activity, because the stored wrapper is never
        // replaced.
        dagger.hilt.internal.d.d(contextWrapper == null || g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Returns a clone bound to a new context; the superclass inflater itself is left
        // unchanged.
        return onGetLayoutInflater.cloneInContext(g.c(onGetLayoutInflater, this));
    }
}
