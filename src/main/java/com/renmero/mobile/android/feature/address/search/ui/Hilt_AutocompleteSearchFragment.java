/*
 * Gives AutocompleteSearchFragment, a plain Fragment, Hilt member injection. onAttach makes sure a
 * FragmentComponentManager context wrapper exists, then injects once through
 * AutocompleteSearchFragmentInjector taken from the lazily created generated component. That
 * wrapper is what getContext returns and what the cloned layout inflater uses. View model creation
 * goes through Hilt's fragment factory wrapped around the default factory.
 */
package com.renmero.mobile.android.feature.address.search.ui;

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

public abstract class Hilt_AutocompleteSearchFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * Written under componentLock and read without it, so volatile is what makes the unlocked read
     * see a complete manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public boolean hasHiltContext = false;
    public final Object componentLock = new Object();

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stores whether FragmentGetContextFix is disabled; getContext reads this to decide
            // whether a missing base context yields null or the wrapper.
            this.hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectOnce() {
        if (this.injected) {
            return;
        }
        // Marked before injecting, so repeated attach callbacks never inject twice.
        this.injected = true;
        ((AutocompleteSearchFragmentInjector) generatedComponent()).inject((AutocompleteSearchFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // The first null check avoids taking the lock on every call. The second, inside the lock,
        // stops a thread that lost the race from creating another manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // For example, after detach with the fix flag false, super.getContext() is null and this
        // returns null. With the flag true, the wrapper is returned instead.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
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
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check passes on the first attach, when there is no wrapper yet, or when the
        // wrapper's activity is the one now attaching; otherwise it fails with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment use a clone carrying the context from FragmentComponentManager.createContextWrapper, not the
        // parent inflater.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
