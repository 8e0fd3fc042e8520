/*
 * Attaches AppLanguageFragment to Hilt. On attach it builds a context wrapper once and then
 * injects the fragment once, through an AppLanguageInjector cast from a lazily created
 * FragmentComponentManager. getContext, onGetLayoutInflater and the view model factory all route
 * through Hilt's wrappers. The wrapper, the cached manager, contextFlag and injected are state
 * shared by these methods.
 */
package com.renmero.mobile.android.feature.settings.ui.applanguage;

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

public abstract class Hilt_AppLanguageFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManagerCache;
    /**
     * Read together with the wrapper in ensureContext from a Hilt flags check on the base context.
     * When it is false, getContext returns null once the base context is gone.
     */
    public boolean contextFlag = false;
    public final Object componentLock = new Object();
    /**
     * Flipped before inject is called, so neither a second onAttach nor a retry after an exception
     * from inject injects again.
     */
    public boolean injected = false;

    private void ensureContext() {
        // Only the first call builds the wrapper; later calls keep it even if the base context
        // changes.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile read skips the lock once a manager exists. The repeated check inside
        // componentLock lets only one thread construct it.
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = createComponentManager();
                }
            }
        }
        return this.componentManagerCache;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectOnce() {
        if (!this.injected) {
            // The component must implement AppLanguageInjector, or this cast throws
            // ClassCastException.
            this.injected = true;
            ((AppLanguageInjector) generatedComponent()).inject((AppLanguageFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returning null here, before ensureContext, avoids building a wrapper from a null base
        // context while the flag is off.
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
        // Fails when a wrapper kept from an earlier attach belongs to a different activity than
        // the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater so that layouts inflated for this fragment resolve through the
        // fragment's wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        // Both onAttach overloads call injectOnce; its flag keeps the second call from injecting
        // again.
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }
}
