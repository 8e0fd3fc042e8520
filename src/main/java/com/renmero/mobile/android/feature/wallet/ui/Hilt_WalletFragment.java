/*
 * Hilt base for WalletFragment. On attach, it wraps the fragment's context in a
 * FragmentComponentManager context wrapper and injects fields once through the
 * WalletFragmentInjector entry point. The component manager is created lazily under componentLock.
 * The same wrapper backs both getContext and the layout inflater.
 */
package com.renmero.mobile.android.feature.wallet.ui;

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

public abstract class Hilt_WalletFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * volatile lets the double-checked creation in componentManager publish the fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Once the wrapper exists, the new Activity must be the one the wrapper was built from.
        // Otherwise Preconditions.checkState throws, rejecting a fragment reattached to a
        // different Activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // AndroidX Fragment.onAttach(Context) can itself invoke onAttach(Activity), so both
        // overloads may run for one attach. The null check in initializeContext and the
        // injectionDone flag keep the work to a single pass.
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null only when the base context is null and contextInjected is false. When the
        // get-context fix is disabled, contextInjected is true and the cached wrapper is returned
        // even without a base context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    private void initializeContext() {
        if (this.contextWrapper == null) {
            // Uses super.getContext(), because the overridden getContext calls this method and
            // would recurse.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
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
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (this.injectionDone) {
            return;
        }
        // The flag is set before injecting, so a reentrant call cannot inject twice.
        this.injectionDone = true;
        ((WalletFragmentInjector) generatedComponent()).injectFragment((WalletFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
