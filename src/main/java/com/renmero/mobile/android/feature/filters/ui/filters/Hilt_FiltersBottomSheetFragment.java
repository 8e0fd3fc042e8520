/*
 * Base class that ties the filters bottom sheet to Hilt's fragment component. Each onAttach
 * overload creates the context wrapper once in injectIfNecessary and then runs injectFragment.
 * injectFragment gets the component through the lazily built manager and injects the fragment at
 * most once per instance. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory
 * hand out Hilt-wrapped objects, so the fragment's context, inflated views and default ViewModels
 * go through the component.
 */
package com.renmero.mobile.android.feature.filters.ui.filters;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.ui.bottomsheet.TabletSupportedBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FiltersBottomSheetFragment extends TabletSupportedBottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Stays null until componentManager() first runs; no code here replaces it afterwards.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Null before the first attach, then fixed at the first wrapper built. onAttach(Activity)
     * compares any later activity against the activity found from it.
     */
    public ContextWrapper componentContext;

    /**
     * Read only when the wrapper is built. It decides whether getContext still returns the wrapper
     * once super.getContext() becomes null.
     */
    public boolean disableGetContext = false;

    public final Object componentLock = new Object();

    /**
     * Keeps injectFragment from injecting a second time when onAttach runs again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on a volatile field, so concurrent componentManager() calls create only one
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Only componentManager() calls this, while holding componentLock. Being public and non-final,
     * it can be overridden to supply another manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Both onAttach overloads call this after super.onAttach, so the wrapper is built around the
     * host context. Later calls leave the wrapper and flag untouched.
     */
    private void injectIfNecessary() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // The flag starts false, so this returns null before the first attach. Once
        // super.getContext() is null again, it returns null if disableGetContext is false and the
        // stored wrapper if it is true.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        injectIfNecessary();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories receives the superclass factory and returns the factory this
        // fragment uses for its default ViewModels.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Holds only when no wrapper exists yet or FragmentComponentManager.findActivity(wrapper) is this same activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The check above reads componentContext before this call may create it, so the first
        // attach always passes; only attaching to a different activity later fails.
        injectIfNecessary();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the same-activity check done in onAttach(Activity).
        injectIfNecessary();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper built from it, so views inflated through it get
        // a component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectFragment() {
        if (!injected) {
            // The flag is set before inject runs, so if injection throws, the next attach does not
            // retry it.
            injected = true;
            // The object from generatedComponent() must implement FiltersFragmentInjector, or this cast throws
            // ClassCastException.
            FiltersFragmentInjector injector = (FiltersFragmentInjector) generatedComponent();
            injector.inject((FiltersBottomSheetFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
