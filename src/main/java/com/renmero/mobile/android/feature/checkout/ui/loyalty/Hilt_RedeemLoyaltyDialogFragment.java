/*
 * Base for the loyalty-redeem dialog fragment that wires it into Hilt: it wraps the host context
 * in a component context, lazily builds one FragmentComponentManager and injects the fragment once
 * on attach. Both onAttach overloads call ensureComponentContext before injectOnce, so the wrapper
 * exists before injection runs; getContext, the layout inflater and the ViewModel factory all go
 * through this component setup.
 */
package com.renmero.mobile.android.feature.checkout.ui.loyalty;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.ui.bottomsheet.TabletSupportedBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RedeemLoyaltyDialogFragment extends TabletSupportedBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach or getContext call builds it; once set it is never replaced.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean componentContextReady = false;
    public boolean injected = false;

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag stores FragmentGetContextFix.isFragmentGetContextFixDisabled for the host
            // context; getContext reads it to decide whether to return null once
            // super.getContext() is null.
            this.componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked creation: the volatile field is read without locking, and only a null
        // read enters the lock, where it is checked again so two threads cannot both create a
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public void injectOnce() {
        // The flag is set before injecting, so a later onAttach call through either overload skips
        // injection.
        if (!this.injected) {
            this.injected = true;
            ((RedeemLoyaltyInjector) this.generatedComponent()).inject((RedeemLoyaltyDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A repeat attach must come from the same activity the existing wrapper was built on;
        // otherwise checkState fails with the retained-fragment message.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Once the host context is gone, the fragment reports no context unless the
        // FragmentGetContextFix flag is set, in which case the wrapper is returned.
        if (super.getContext() == null) {
            if (!this.componentContextReady) {
                return null;
            }
        }

        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
