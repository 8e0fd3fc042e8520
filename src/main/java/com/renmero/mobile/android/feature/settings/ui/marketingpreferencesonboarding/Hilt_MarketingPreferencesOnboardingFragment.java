/*
 * Base fragment that wires Hilt into MarketingPreferencesOnboardingFragment, which extends
 * GuardedOnboardingBottomSheetDialogFragment. Either onAttach overload builds a component context
 * wrapper around the host context, then injects the fragment once through the lazily created
 * FragmentComponentManager. getContext returns that wrapper, and onGetLayoutInflater clones the
 * inflater into a wrapper, so lookups made through the fragment's context or inflated views go
 * through the component-aware wrapper. Hilt's fragment factory wraps the default view-model
 * factory.
 */
package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.lib.onboardingflow.ui.GuardedOnboardingBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MarketingPreferencesOnboardingFragment extends GuardedOnboardingBottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    /**
     * Created by initContext on the first call made while it is null; every later call reuses the
     * same wrapper.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the base context when the wrapper is built and used by getContext to decide what
     * to return once detached.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_MarketingPreferencesOnboardingFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initContext() {
        // The null check means the wrapper and the flag are computed from the first base context
        // only.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While detached with disableGetContextFix false, callers get null instead of a stale
        // wrapper; with it true, the previously built wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking around a volatile field, so the manager is created once even
        // under concurrent first calls.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void injectOnce() {
        // The flag is set before injecting, so the Context and Activity overloads of onAttach
        // together inject only once.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((MarketingPreferencesOnboardingFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before injection, so it is in place by the time injection happens.
        initContext();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If a wrapper already exists, its activity must be the one passed in; attaching to a
        // different activity fails checkState.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a component wrapper, so views inflated by this fragment see
        // the component-aware context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
