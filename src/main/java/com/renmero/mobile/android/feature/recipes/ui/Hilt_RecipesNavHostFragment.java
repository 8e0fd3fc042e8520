/*
 * Connects RecipesNavHostFragment to Hilt. On attach it wraps the host context with a
 * FragmentComponentManager context and then injects the fragment's fields once through
 * RecipesNavHostFragmentInjector. The component manager is created lazily and shared. getContext
 * and the layout inflater both hand out wrapped contexts, and the view-model factory is wrapped
 * for Hilt. Injection happens in onAttach, so code that needs injected fields must run after it.
 */
package com.renmero.mobile.android.feature.recipes.ui;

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

public abstract class Hilt_RecipesNavHostFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    public boolean disableGetContext;

    /**
     * Volatile so that the double-checked locking in componentManager publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_RecipesNavHostFragment() {
        disableGetContext = false;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first check skips locking once the manager is set. The second check, made under the
        // lock, stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook that componentManager calls at most once per fragment instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read together with the first wrapper. When the fix is disabled, getContext keeps
            // returning this wrapper even after super.getContext() becomes null.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // disableGetContext starts false, so before the first attach this returns null like a
        // plain Fragment. After detach with the fix disabled, the old wrapper is still returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested from this fragment can be supplied by
        // Hilt.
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
        // A wrapper left from an earlier attach must belong to this same activity. Reattaching to
        // a different activity fails the check instead of reusing a wrapper tied to the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    public void injectIfNeeded() {
        // The flag is set before injecting, so the onAttach(Activity) and onAttach(Context) paths,
        // which can both run for one attach, inject only once. The cast assumes this object is a
        // RecipesNavHostFragment.
        if (!injected) {
            injected = true;
            ((RecipesNavHostFragmentInjector) generatedComponent()).injectRecipesNavHostFragment((RecipesNavHostFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a component-aware wrapper lets views inflated by this fragment
        // reach its Hilt components.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }
}
