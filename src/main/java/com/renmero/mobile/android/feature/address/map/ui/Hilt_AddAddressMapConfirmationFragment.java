/*
 * Hilt base for AddAddressMapConfirmationFragment that performs member injection at attach time
 * through AddAddressMapConfirmationComponent. Attaching calls injectIfNecessary to build the
 * wrapper context, then inject, which reaches the component via componentManager() and
 * generatedComponent(). The wrapper is kept in componentContext and returned by getContext, while
 * onGetLayoutInflater clones the inflater around another wrapper.
 */
package com.renmero.mobile.android.feature.address.map.ui;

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

public abstract class Hilt_AddAddressMapConfirmationFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Null until the first injectIfNecessary call; this class never resets it afterwards.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    /**
     * Created at most once, under componentLock; volatile so that threads outside the lock see the
     * finished object.
     */
    public volatile FragmentComponentManager componentManager = null;
    public boolean injected = false;

    public Hilt_AddAddressMapConfirmationFragment() {
        disableGetContextFix = false;
    }

    private void injectIfNecessary() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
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

    public void inject() {
        // The flag is flipped before the component call, so a repeat attach skips injection even
        // if the first attempt threw.
        if (!injected) {
            injected = true;
            ((AddAddressMapConfirmationComponent) generatedComponent()).inject((AddAddressMapConfirmationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no base context yet and disableGetContextFix false, null comes back and no wrapper
        // is made.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        injectIfNecessary();
        return componentContext;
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
        ContextWrapper contextWrapper = componentContext;
        // Attaching to a different activity while a wrapper already exists fails this state check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The injected flag makes this call a no-op when the Activity overload already injected
        // during super.onAttach(context).
        injectIfNecessary();
        inject();
    }
}
