/*
 * Base dialog fragment that wires Hilt dependency injection into the checkout challenge dialog. On
 * attach it builds a context wrapper bound to the fragment's component, then injects the fragment
 * once through CheckoutChallengeDialogFragmentComponent. The component manager is created lazily
 * under a lock and backs generatedComponent. getContext returns the wrapper, and layout inflaters
 * and the default view-model factory are wrapped as well, so inflated views and view models go
 * through Hilt too.
 */
package com.renmero.mobile.android.feature.paymentprovider.challenge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CheckoutChallengeDialogFragment<Success> extends BasePaymentChallengeDialogFragment<Success> implements GeneratedComponentManagerHolder {
    /**
     * The field is volatile so that the double-checked creation in componentManager publishes a
     * fully built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the cached wrapper even after super.getContext has
     * become null.
     */
    public boolean contextAttached = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is built only once per instance, and later calls keep that first wrapper.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach while contextAttached is false, this returns null like a
        // plain fragment.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's own factory with the Hilt fragment factory rather than replacing
        // it.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two managers.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeated attach while a wrapper already exists must come from the same activity;
        // otherwise checkState throws with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a Hilt context wrapper, so views inflated through it get that wrapper as
        // their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The flag is set before injecting, so an attach that runs both onAttach overloads injects
     * only once.
     */
    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((CheckoutChallengeDialogFragmentComponent) generatedComponent()).inject((CheckoutChallengeDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
