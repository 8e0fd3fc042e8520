/*
 * Abstract fragment base that wires Hilt injection into ServerSettingsFragment. Each onAttach
 * overload builds a context wrapper once through FragmentComponentManager.createContextWrapper and
 * then calls inject(). inject() takes the component from the lazily created manager, casts it to
 * ServerSettingsInjector and injects this fragment. getContext returns that wrapper rather than
 * the plain host context. ViewModels get their default factory from Hilt's
 * DefaultViewModelFactories, which is given the superclass factory.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.server;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ServerSettingsFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public ContextWrapper hostContext;
    /**
     * Volatile so that the unlocked first null check in componentManager() sees a manager set by
     * another thread only once it is fully built.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Taken from FragmentGetContextFix on the first ensureContext call; while it is true,
     * getContext keeps returning the wrapper even after super.getContext() turns null.
     */
    public boolean isContextInjected = false;
    public final Object componentLock = new Object();
    /**
     * Nothing here resets it, so injection runs at most once per instance however often onAttach
     * is called.
     */
    public boolean isInjected = false;

    private void ensureContext() {
        if (hostContext == null) {
            hostContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        if (!isInjected) {
            isInjected = true;
            ((ServerSettingsInjector) generatedComponent()).inject(((ServerSettingsFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while the host context is null and the fix flag is false; otherwise it
        // returns the wrapper, building it first if needed.
        if (super.getContext() == null && !isContextInjected) {
            return null;
        } else {
            ensureContext();
            return hostContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = hostContext;
        // checkState throws IllegalStateException with this message when an earlier attach built
        // the wrapper for another activity; a null wrapper means a first attach and passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that views inflated through it get the context from FragmentComponentManager.createContextWrapper rather
        // than the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }
}
