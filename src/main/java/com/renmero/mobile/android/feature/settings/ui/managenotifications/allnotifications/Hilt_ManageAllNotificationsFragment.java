/*
 * Base Fragment that links ManageAllNotificationsFragment to a Hilt FragmentComponent. Either
 * onAttach overload wraps the host context and then runs injectOnce. injectOnce casts the
 * component from componentManager to ManageAllNotificationsFragmentInjector and injects this
 * fragment. componentManager creates a single FragmentComponentManager lazily under componentLock.
 * getContext and onGetLayoutInflater return context wrappers made for this fragment, and default
 * ViewModel creation goes through Hilt's fragment factory. componentContext,
 * cachedComponentManager and injected persist between these calls, and none is cleared once set.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications;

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

public abstract class Hilt_ManageAllNotificationsFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Stays null until initializeContext first runs and is never replaced; onAttach(Activity)
     * checks its activity against the new one.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so that componentManager's check outside the lock sees a manager published by
     * another thread.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    /**
     * Read from the base context when the wrapper is first built; it controls getContext once the
     * base context is null.
     */
    public boolean disableGetContextFix = false;
    public final Object componentLock = new Object();
    /**
     * Set on the first injectOnce, so later attaches do not inject again.
     */
    public boolean injected = false;

    private void initializeContext() {
        // Only the first call builds the wrapper and reads the flag; later calls reuse both.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while no manager exists, and the inner
        // check stops a second manager from being built.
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
     * Called only from componentManager, while it holds the lock.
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
        // The flag is set before inject runs, so if inject throws, no later attach injects again.
        this.injected = true;
        ((ManageAllNotificationsFragmentInjector) generatedComponent()).inject((ManageAllNotificationsFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public Context getContext() {
        // Worked case: with a null base context, this returns null while disableGetContextFix is
        // false; when it is true, the kept componentContext is returned instead.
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
        // Passes on the first attach, or when the wrapper's activity is this same activity;
        // attaching to a different activity fails the check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Wrapping comes before injection, so getContext during injection already returns the
        // wrapper.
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
