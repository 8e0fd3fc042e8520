/*
 * Base fragment that connects BrowseContainerFragment to Hilt. It builds a fragment component
 * manager lazily, wraps the host context so lookups reach that component, and injects the
 * fragment's fields on attach. Both onAttach overloads first make sure the wrapped context exists
 * and then call inject, whose injected flag stops any later call from injecting again. getContext,
 * the layout inflater and the default ViewModel factory all pass through Hilt's wrappers, so views
 * and ViewModels created for this fragment take their dependencies from the same component.
 */
package com.renmero.mobile.android.feature.browse.ui.browsecontainer;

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

public abstract class Hilt_BrowseContainerFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation in componentManager publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix = false;
    /**
     * Built from the base context on the first ensureContext and reused afterwards; onAttach reads
     * it to detect a reattach to a different activity.
     */
    public ContextWrapper hiltContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Only the first call builds the wrapper and reads the context-fix flag; later calls keep the
     * existing wrapper and flag.
     */
    private void ensureContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Called only from componentManager, at most once per fragment, while the lock is held.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Checked once without the lock and again inside it, so callers racing on first use still
        // create just one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // While detached the base context is null, and unless the fix flag is disabled this
        // returns null instead of the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return hiltContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels obtained through it come from Hilt's fragment
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before injecting, so a second attach does nothing, and neither does the
        // other onAttach overload when both run for one attach. The cast that follows relies on
        // the generated component implementing BrowseContainerFragmentInjector.
        if (injected) {
            return;
        }
        injected = true;
        ((BrowseContainerFragmentInjector) generatedComponent()).inject((BrowseContainerFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = hiltContext;
        // Fails if an earlier attach built the wrapper for a different activity, because the
        // cached wrapper and component would still point at that activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a Hilt context wrapper so views inflated by this fragment can
        // reach the fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }
}
