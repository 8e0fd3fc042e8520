/*
 * Fragment base class that performs Hilt field injection for AppearanceSettingsFragment when it
 * attaches. Either onAttach overload first builds the context wrapper once and then calls inject.
 * inject asks the lazily created FragmentComponentManager for its generated component, casts it to
 * AppearanceSettingsFragmentInjector and injects this fragment. getContext and onGetLayoutInflater
 * hand out contexts wrapped by FragmentComponentManager.createContextWrapper, and the default
 * ViewModel factory goes through Hilt's fragment factory. The wrapper, the manager and the
 * injected flag are instance state shared by these paths, so injection can only happen once
 * attachment has begun.
 */
package com.renmero.mobile.android.feature.appearancesettings.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AppearanceSettingsFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Read from FragmentGetContextFix once, when the wrapper is built; while it is false,
     * getContext returns null whenever the superclass has no context.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked read in componentManager() sees a fully built instance when another
     * thread created it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before injectFragment is called, and both onAttach overloads call inject, so this flag
     * keeps injection to a single call per instance.
     */
    public boolean injected = false;
    public ContextWrapper contextWrapper;

    public Hilt_AppearanceSettingsFragment() {
        disableGetContextFix = false;
    }

    private void initializeContextWrapper() {
        // The wrapper is built only on the first call, so disableGetContextFix keeps the value
        // read at that time.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Unlocked fast path; the second null check inside the lock stops two threads that both
        // saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
        if (!injected) {
            injected = true;
            ((AppearanceSettingsFragmentInjector) generatedComponent()).injectFragment((AppearanceSettingsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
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
        // Captured before initializeContextWrapper runs, so the check below compares against the
        // wrapper from an earlier attach rather than a fresh one.
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach, when there is no wrapper yet, or when FragmentComponentManager.findActivity(contextWrapper) is
        // the same activity instance as the one passed in.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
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
        initializeContextWrapper();
        inject();
    }
}
