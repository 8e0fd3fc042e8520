/*
 * Connects a fragment to Hilt's fragment component and injects it when it is attached. On the
 * first attach it wraps the host context in a component context wrapper. It then casts
 * generatedComponent() to OSSPluginFragmentInjector and injects the fragment, at most once. The
 * component manager is built lazily under componentLock. getContext(), the layout inflater and the
 * default ViewModel factory all go through the wrapper or Hilt's factories, so code using them
 * sees the fragment component.
 */
package com.renmero.mobile.android.feature.settings.ui.ospplugin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_OSSPluginFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    /**
     * volatile so that the unlocked first check in componentManager() sees a manager that another
     * thread has already published.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public boolean hiltContextReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void initializeComponentContext() {
        // The wrapper is created once, and later attaches reuse it. This is why onAttach(Activity)
        // checks that the wrapper still belongs to the same activity.
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the attach-time context. When it is true, getContext() no
            // longer returns null early while super.getContext() is null.
            this.hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Double-checked locking: the second null test inside the lock stops two threads that both
        // saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    public void injectIfNecessary() {
        if (!this.injected) {
            // The flag is set before injecting, so a second call skips injection. Both onAttach
            // overloads call this method, and a failed injection is not retried either.
            this.injected = true;
            ((OSSPluginFragmentInjector) generatedComponent()).injectFragment(
                    (OSSPluginFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper tied to this fragment instead of the plain inflater
        // context.
        return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // Only an existing wrapper is checked. On the first attach componentContext is null and
        // the check passes. A wrapper whose activity differs from the new one makes checkState
        // fail.
        if (contextWrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNecessary();
    }

    @Override
    public Context getContext() {
        // Returns null while super.getContext() is null, unless hiltContextReady is true.
        // Otherwise it makes sure the wrapper exists and returns it instead of the raw context.
        if (super.getContext() == null && !this.hiltContextReady) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }
}
