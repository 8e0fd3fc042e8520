/*
 * Base fragment that connects CheckoutWalkFragment to Hilt. On attach it wraps the context, checks
 * that the fragment is not reattached to another activity, and injects members once through
 * CheckoutWalkFragmentInjector. The component manager behind generatedComponent is created lazily
 * under a lock. getContext and layout inflation return Hilt-wrapped contexts, and view models use
 * Hilt's fragment factory.
 */
package com.renmero.mobile.android.feature.cow.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CheckoutWalkFragment extends Fragment implements GeneratedComponentManagerHolder {

    public ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix together with componentContext; while false, getContext
     * returns null once the fragment has no host context.
     */
    public boolean disableGetContextFix = false;
    /**
     * Marked volatile so the unlocked first check in componentManager sees a fully set reference.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject, and this flag limits member injection to the first
     * call.
     */
    public boolean injected = false;

    private void initializeComponentContext() {
        // The wrapper is built once and later attaches reuse it, which is why onAttach checks its
        // activity.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking: the second test stops two threads from each creating a
            // manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((CheckoutWalkFragmentInjector) generatedComponent()).injectFragment((CheckoutWalkFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A retained fragment attached to a new activity would keep a wrapper for the old one, so
        // that case fails here.
        Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a Hilt wrapper gives inflated views the fragment's component
        // context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        this.inject();
    }
}
