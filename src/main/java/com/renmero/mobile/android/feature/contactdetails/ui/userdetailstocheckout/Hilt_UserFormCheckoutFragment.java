/*
 * Base class that attaches a Hilt fragment component to UserFormCheckoutFragment. On attach, the
 * host context is wrapped once by FragmentComponentManager, and the fragment is injected once
 * through CheckoutFragmentInjector, cast from the lazily built component. getContext and
 * onGetLayoutInflater both expose contexts wrapped with this fragment. The default view-model
 * factory is routed through Hilt's fragment factory. contextWrapper, flagEnabled and injected are
 * set during attach and read afterwards, while the component manager is shared behind
 * componentLock.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.userdetailstocheckout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UserFormCheckoutFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Set only when the wrapper is created; when true, getContext keeps returning the wrapper
     * after the host context becomes null.
     */
    public boolean flagEnabled = false;

    // Wraps the host context once and reads the getContext flag alongside it.
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.flagEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final FragmentComponentManager componentManager() {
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

    // Injects this fragment once.
    public void inject() {
        if (!this.injected) {
            // The flag is raised before injecting, so either attach overload, or a repeated
            // attach, injects only once.
            this.injected = true;
            ((CheckoutFragmentInjector) generatedComponent()).injectFragment((UserFormCheckoutFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // flagEnabled only becomes true after a wrapper has been assigned, so this path never
        // builds a wrapper from a null host context.
        if (super.getContext() == null && !this.flagEnabled) {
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // On a repeated attach the kept wrapper is not rebuilt, so it must resolve to the same
        // activity; a fragment reattached to a different activity fails this check.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Layouts inflated by this fragment get a context wrapped with the fragment, matching what
        // getContext returns.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
