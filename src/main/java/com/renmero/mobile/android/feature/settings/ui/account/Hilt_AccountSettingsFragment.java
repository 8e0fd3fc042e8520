/*
 * Injects AccountSettingsFragment when it attaches and gives it a wrapped context. Both onAttach
 * overloads make sure the context wrapper exists and then inject once, through the component
 * reached from a component manager that is created lazily. getContext and onGetLayoutInflater hand
 * out wrapped contexts, and getDefaultViewModelProviderFactory passes view model creation through
 * Hilt's fragment factory. The wrapper, the cached manager and the injected flag are state that
 * these methods share.
 */
package com.renmero.mobile.android.feature.settings.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_AccountSettingsFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built once by ensureContext from the base context and then reused; onAttach(Activity) checks
     * its activity against the one now attaching.
     */
    public ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerCache;
    /**
     * Set from a Hilt flags check on the base context when the wrapper is built. When it is true,
     * getContext keeps returning the wrapper even after the base context is gone.
     */
    public boolean contextFlag = false;
    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so a second attach skips injection, and an exception thrown inside
     * inject leaves it true, so injection is not retried.
     */
    public boolean injected = false;

    private void ensureContext() {
        // Only the first call, made while the wrapper is null, builds it; contextFlag is read at
        // that moment and never refreshed.
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second null check under componentLock keeps two threads from each
        // creating one.
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = createComponentManager();
                }
            }
        }
        return this.componentManagerCache;
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((AccountSettingsInjector) generatedComponent()).inject((AccountSettingsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no base context and the flag off, null comes back before ensureContext runs, so no
        // wrapper is built from a null context.
        if (super.getContext() == null && !this.contextFlag) {
            return null;
        }
        ensureContext();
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
        // A wrapper left from an earlier attach must belong to the same activity; reattaching to a
        // different activity fails this check instead of reusing the old wrapper.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a wrapper built on it, so views inflated for this fragment
        // get the wrapped context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        // Injection is requested here as well as in onAttach(Activity); injectOnce's flag keeps
        // the two paths from injecting twice.
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }
}
