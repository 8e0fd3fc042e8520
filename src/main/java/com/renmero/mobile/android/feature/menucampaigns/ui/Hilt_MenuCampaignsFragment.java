/*
 * Hilt base class for MenuCampaignsFragment. It lazily builds a FragmentComponentManager, wraps
 * the fragment's context and inflater so Hilt can resolve dependencies through them, and injects
 * the fragment when it attaches. getContext and both onAttach overloads share the lazily created
 * componentContext. injectFragment relies on generatedComponent, which depends on
 * componentManager().
 */
package com.renmero.mobile.android.feature.menucampaigns.ui;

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

public abstract class Hilt_MenuCampaignsFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    /**
     * The field is volatile so the double-checked creation in componentManager() publishes a fully
     * built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void initContext() {
        // The wrapper is built only once. Later attaches reuse it, and onAttach(Activity) checks
        // that it still points at the same activity.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // This is double-checked locking: the unlocked read skips the lock once the manager
            // exists, and the second check inside the lock stops two threads from both creating
            // one.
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

    public void injectFragment() {
        // The injected flag makes repeated calls no-ops, so injection happens at most once per
        // instance even though both onAttach overloads call this method.
        if (!this.injected) {
            this.injected = true;
            ((MenuCampaignsFragmentInjector) generatedComponent()).inject((MenuCampaignsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null. getContext then returns null instead of
        // building a wrapper, unless the fix flag set in initContext says otherwise.
        if (super.getContext() == null && !this.contextInjected) {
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
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A fragment attached a second time to a different activity would keep a wrapper bound to
        // the old one, so that case fails the state check here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt context wrapper, so views inflated by this fragment
        // see its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }
}
