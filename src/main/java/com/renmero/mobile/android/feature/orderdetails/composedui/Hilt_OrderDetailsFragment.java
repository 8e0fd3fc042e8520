/*
 * Hilt base class for the order details fragment that wires dependency injection into its
 * lifecycle. A component manager is created lazily under a lock. The fragment's context is wrapped
 * once so it carries the component. onAttach validates the attaching activity, sets up that
 * wrapper and then injects once through the OrderDetailsFragmentInjector entry point. View model
 * factories and layout inflaters are also routed through Hilt so that views and view models can
 * reach the same component.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui;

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

public abstract class Hilt_OrderDetailsFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Built on first need from the fragment's own context; it stays null until attach or the first
     * getContext call that gets past the null check.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile so the unlocked first read in componentManager sees a fully created manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Read from the base context; when true, getContext keeps returning the wrapper even after the
     * base context is gone.
     */
    public boolean disableGetContextFix;

    /**
     * Guards inject, so attaching through both onAttach overloads still injects only once.
     */
    public boolean injected;
    public final Object componentLock;

    public Hilt_OrderDetailsFragment() {
        componentLock = new Object();
        injected = false;
        disableGetContextFix = false;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the field is read again inside the lock so that two threads
        // racing here create only one manager.
        if (componentManager == null) {
            Object componentLock;
            componentLock = this.componentLock;
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Sets the flag before injecting, then casts the generated component to the entry point and
     * fills this fragment's fields.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((OrderDetailsFragmentInjector) generatedComponent()).injectFragment((OrderDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // While detached, the base context is null, and null is returned unless the fix flag is
        // disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be created from the Hilt component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override 
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper;
        contextWrapper = this.componentContext;
        // A second attach is accepted only if the existing wrapper resolves to the same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a wrapped context so inflated views can reach the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
