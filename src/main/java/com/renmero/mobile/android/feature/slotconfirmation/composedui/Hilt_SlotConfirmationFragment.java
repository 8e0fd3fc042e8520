/*
 * Sets up injection for the slot confirmation fragment. Both onAttach overloads build a wrapped
 * context on first attach and then call inject(), which casts the fragment component to
 * SlotConfirmationFragmentInjector and injects once. componentManager() lazily creates a single
 * FragmentComponentManager under a lock. getContext and onGetLayoutInflater hand out contexts
 * wrapped by FragmentComponentManager, so callers and inflated views resolve this fragment's
 * component. The Activity overload also checks that the fragment is not re-attached to a different
 * activity.
 */
package com.renmero.mobile.android.feature.slotconfirmation.composedui;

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

public abstract class Hilt_SlotConfirmationFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built from the first attached super context and reused after that.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Taken from FragmentGetContextFix; when true, getContext no longer returns null for a
     * detached fragment.
     */
    public boolean disableGetContextFix = false;
    public boolean injected = false;

    private void initializeContext() {
        // Only the first call builds the wrapper. Later attaches keep it, which is why
        // onAttach(Activity) checks that it still points at the same activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the inner check keeps two racing threads from creating two
        // managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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

    public void inject() {
        // Both onAttach paths call this, so the flag makes only the first call inject.
        if (!this.injected) {
            this.injected = true;
            ((SlotConfirmationFragmentInjector) generatedComponent()).injectFragment((SlotConfirmationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // On a second attach, the existing wrapper must resolve to the same activity; a retained
        // fragment attached to a new activity fails here with the message shown.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapped context so that inflated views see the fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        // When detached and the fix is active, this returns null as a plain Fragment would;
        // otherwise it returns the cached wrapper, building it on first use.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
