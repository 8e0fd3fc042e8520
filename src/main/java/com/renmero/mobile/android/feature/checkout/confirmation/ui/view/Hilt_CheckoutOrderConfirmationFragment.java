/*
 * A base fragment that wires dependency injection into CheckoutOrderConfirmationFragment. On
 * attach it wraps the host context through FragmentComponentManager, then injects members through
 * CheckoutFragmentInjector. The injected flag limits injection to one run. The component manager
 * is created lazily with double-checked locking on componentLock. getContext and the layout
 * inflater both hand out a wrapped context, so lookups made through them reach the fragment's
 * component.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view;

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

public abstract class Hilt_CheckoutOrderConfirmationFragment extends Fragment implements GeneratedComponentManagerHolder {

    public ContextWrapper contextWrapper;

    /**
     * It is volatile so that the unlocked first read in componentManager sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManagerCache;

    public boolean disableGetContextFix = false;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * The wrapper is created only once. disableGetContextFix is read at that same moment, so it
     * stays false until the first attach.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from creating two managers.
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        // The flag is set before injecting, so a later onAttach call skips injection; the flag
        // itself is not synchronized.
        if (!injected) {
            injected = true;
            ((CheckoutFragmentInjector) generatedComponent()).injectFragment((CheckoutOrderConfirmationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Once detached, with the fix enabled, this returns null instead of the cached wrapper.
        // With the fix disabled, the old wrapper keeps being returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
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
        ContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapper must resolve to this same activity, so re-attaching to a different
        // activity fails here instead of keeping a stale component.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a context wrapper, so views inflated from it resolve through
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        // The Context overload follows the same order as the Activity one: wrap the context first,
        // then inject.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }
}
