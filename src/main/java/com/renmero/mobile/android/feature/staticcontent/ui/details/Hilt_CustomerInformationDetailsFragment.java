/*
 * Base fragment that injects CustomerInformationDetailsFragment through the
 * CustomerInformationDetailsInjector entry point. The entry point is taken from a lazily built
 * FragmentComponentManager. On attach it wraps the host context in that manager's context wrapper
 * and injects once. From then on, getContext and the layout inflater hand out the wrapper, and the
 * default ViewModel factory is passed through DefaultViewModelFactories.getFragmentFactory.
 */
package com.renmero.mobile.android.feature.staticcontent.ui.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CustomerInformationDetailsFragment extends Fragment implements GeneratedComponentManagerHolder {

    public ContextWrapper contextWrapper;

    /**
     * Read from FragmentGetContextFix when the wrapper is first made. While it is false,
     * getContext returns null once the base context is gone instead of returning the wrapper.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so the unlocked null check in componentManager() sees a manager fully published by
     * another thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentManagerLock;

    /**
     * Set before injecting so that the two onAttach overloads, or repeated attaches, inject at
     * most once.
     */
    public boolean injected;

    public Hilt_CustomerInformationDetailsFragment() {
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Creates the wrapper and reads the flag only on the first call; later calls keep the first
     * wrapper.
     */
    private void initContextIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((CustomerInformationDetailsInjector) generatedComponent())
                    .injectFragment((CustomerInformationDetailsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With the fix active, a fragment whose base context is null reports null; with it
        // disabled, the wrapper is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initContextIfNeeded();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach, when no wrapper exists yet, or when the wrapper's activity
        // is the one now attaching; attaching to a different activity fails the check.
        Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.initContextIfNeeded();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        var layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the Hilt context wrapper as their context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        // The androidx Fragment base can call the Activity overload from here, so both overloads
        // may run; initContextIfNeeded and inject are guarded to act only once.
        super.onAttach(context);
        this.initContextIfNeeded();
        this.inject();
    }

}
