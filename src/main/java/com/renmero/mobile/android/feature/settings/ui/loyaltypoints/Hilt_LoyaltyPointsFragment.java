/*
 * Base Fragment that connects LoyaltyPointsFragment to a Hilt FragmentComponent. Either onAttach
 * overload wraps the host context, then calls injectOnce. injectOnce gets the component from
 * componentManager, casts it to LoyaltyPointsFragmentInjector and injects this fragment.
 * componentManager builds one FragmentComponentManager lazily under componentLock. getContext and
 * onGetLayoutInflater hand out context wrappers made for this fragment, and ViewModel creation
 * goes through Hilt's fragment factory. componentContext, cachedComponentManager and injected are
 * shared across these calls, and none is reset once set.
 */
package com.renmero.mobile.android.feature.settings.ui.loyaltypoints;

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

public abstract class Hilt_LoyaltyPointsFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Null until initializeContext first runs and never replaced after that; onAttach(Activity)
     * compares its activity with the new one.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the unlocked first check in componentManager sees a manager set by another
     * thread.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    /**
     * Read from the base context when componentContext is first built; it decides what getContext
     * returns once the base context is gone.
     */
    public boolean disableGetContextFix = false;
    public final Object componentLock = new Object();
    /**
     * Set by the first injectOnce, so later attaches skip injection.
     */
    public boolean injected = false;

    private void initializeContext() {
        // Only the first call builds the wrapper and reads the flag; later calls keep both, even
        // after the base context changes.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while no manager exists, and the inner
        // check stops two threads from each building one.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    /**
     * Called only from componentManager, inside the lock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void injectOnce() {
        if (this.injected) {
            return;
        }
        // The flag is set before inject runs, so if inject throws, the flag stays true and a later
        // attach does not inject again.
        this.injected = true;
        ((LoyaltyPointsFragmentInjector) generatedComponent()).inject((LoyaltyPointsFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public Context getContext() {
        // Worked case: once the base context is null, this returns null while disableGetContextFix
        // is false; when it is true, the kept componentContext is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on the first attach, when no wrapper exists yet, or when the wrapper's activity
        // is this same activity; a different activity fails the check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built before injection, so getContext called during injection already
        // returns it.
        initializeContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated with the returned inflater get a context wrapped for this fragment rather
        // than the inflater's own.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default factory from Fragment, passed as the second argument.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
