/*
 * Adds Hilt injection to the basket fragment. On attach it wraps the host context, then injects
 * itself once through the component that componentManager builds lazily. getContext and
 * onGetLayoutInflater hand out that wrapped context, so anything reached through them sees the
 * fragment's component. getDefaultViewModelProviderFactory layers Hilt's factory over the default
 * one. Attach must run before getContext can return the wrapper, since the wrapper is built from
 * super.getContext().
 */
package com.renmero.mobile.android.feature.basket.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.feature.basket.ui.viewmodel.BaseBasketViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BasketFragment<VM extends BaseBasketViewModel>
    extends BasketBaseFragment<VM>
    implements GeneratedComponentManagerHolder {

    /**
     * Built at most once, under componentLock. volatile lets the unlocked first check in
     * componentManager see a fully built object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Set before the component's inject call, so a second onAttach does not inject again.
     */
    public boolean injected = false;
    /**
     * Read only once, when the wrapper is first built; it decides whether getContext may still
     * return the wrapper after the host context is gone.
     */
    public boolean getContextFixDisabled = false;

    /**
     * Must run after super.onAttach, because the wrapper is built from the host context that call
     * sets; later calls keep the first wrapper.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = contextWrapper;
        // A fragment reattached to another activity would keep a wrapper around the old one, so a
        // different activity fails this check with IllegalStateException.
        Preconditions.checkState(
            wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    public void inject() {
        if (!injected) {
            // The flag is set first, then the component casts itself to BasketFragmentInjector and
            // injects this fragment as a BasketFragment.
            injected = true;
            ((BasketFragmentInjector) generatedComponent())
                .inject((BasketFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from here get a context that wraps this inflater and the fragment, so
        // they can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // With no host context, null is returned unless getContextFixDisabled is true; in that
        // case the stored wrapper is returned.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
