/*
 * Wires this fragment into Hilt. A lazily created component manager is shared by injection,
 * generatedComponent and the view-model factory. The fragment is injected once on attach, after
 * its context wrapper exists. Context and layout inflaters are handed out wrapped for this
 * fragment.
 */
package com.renmero.mobile.android.feature.updatepayment.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PaymentConfirmationFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built on first need by initContext and reused on later attaches.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile, so the check outside the lock in componentManager cannot see a half-built manager.
     */
    public volatile FragmentComponentManager componentManager2;
    /**
     * Stores whether the get-context fix is disabled; until the first attach it is false, so
     * getContext gives null.
     */
    public boolean injectedWithContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated only when the wrapper is first created.
            this.injectedWithContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The check is repeated inside the lock so concurrent callers end up with a single
        // manager.
        if (this.componentManager2 == null) {
            synchronized (this.componentLock) {
                if (this.componentManager2 == null) {
                    this.componentManager2 = createComponentManager();
                }
            }
        }
        return this.componentManager2;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectOnce() {
        if (!this.injected) {
            // Set before injecting, so an inject that throws is not attempted again on a later
            // attach.
            this.injected = true;
            ((PaymentConfirmationFragmentInjector) generatedComponent()).inject((PaymentConfirmationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no base context and the flag false, null is returned. With the flag true, an
        // existing wrapper keeps being returned.
        if (super.getContext() == null && !this.injectedWithContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Attaching again to another activity fails here with the given message.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // Since androidx onAttach(Context) also calls onAttach(Activity) for an activity host,
        // this can run twice per attach; initContext and injectOnce do their work only once.
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater anew, instead of reusing contextWrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }
}
