/*
 * Connects the environment switch fragment to Hilt: each onAttach overload wraps the host context
 * once, then injects through the FragmentComponentManager that componentManager builds on first
 * use under componentLock. getContext and the inflater clone expose that wrapped context, and
 * ViewModel creation goes through Hilt's fragment factory layered over the inherited one. Because
 * of the null check on contextWrapper and the injected flag, repeated attaches do nothing new.
 */
package com.renmero.mobile.android.feature.developer.ui.switchenvironment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Same injection flow as the feature flags sheet, but it extends Fragment and casts to
 * SwitchEnvironmentInjector.
 */
public abstract class Hilt_SwitchEnvironmentFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Stays false until ensureInjected runs; after that it decides whether getContext still
     * returns the wrapper once the fragment has no context of its own.
     */
    public boolean contextInjected = false;
    /**
     * Created at most once, since ensureInjected builds it only while it is null.
     */
    public ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Wraps the fragment context once so that Hilt can resolve fragment-scoped bindings.
    private void ensureInjected() {
        // Reads super.getContext() rather than this.getContext(), because the override below calls
        // ensureInjected and would recurse while the wrapper is still null.
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // The lock is taken only while the field is still null, and checking again inside it keeps
        // two threads from building two managers.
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Skipped on the first attach because contextWrapper is still null; on later attaches, the
        // activity found from the wrapper must be the one passed in, or the check fails.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        inject();
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    public void inject() {
        // Prevents double injection when both onAttach overloads run during one attach.
        if (this.injected) {
            return;
        }
        // The flag is set before the cast and call that follow, so if that call throws, the flag
        // still stays true.
        this.injected = true;
        ((SwitchEnvironmentInjector) generatedComponent()).inject((SwitchEnvironmentFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public Context getContext() {
        // Example: before attach, super.getContext() is null and contextInjected is false, so null
        // is returned without creating a wrapper.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureInjected();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited default factory is passed in and wrapped by Hilt's fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries a wrapper built around the inflater given to this method.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        inject();
    }
}
