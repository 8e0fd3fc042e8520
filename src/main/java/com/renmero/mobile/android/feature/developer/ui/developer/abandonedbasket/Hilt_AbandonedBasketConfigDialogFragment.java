/*
 * Wires a dialog fragment into Hilt. Attaching it builds a wrapped component context once and then
 * injects the fragment once through AbandonedBasketConfigInjector. The component manager is
 * created lazily under a lock and supplies generatedComponent, which injection reads. getContext,
 * the layout inflater and the default ViewModel factory are all routed through the wrapped context
 * or Hilt's factories, so lookups made from this fragment go through its component.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AbandonedBasketConfigDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach or getContext call and kept from then on. Null means
     * initialization has not run yet.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the base context only when the wrapper is built. Until then it stays false, so
     * getContext returns null whenever the base context is null.
     */
    public boolean disableGetContext = false;
    /**
     * Volatile, so the unlocked null check in componentManager sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true before inject is called, so a second onAttach, or an inject that throws, never
     * starts another injection.
     */
    public boolean injected = false;

    private void initializeComponentContext() {
        // Only the first call with a null wrapper does any work. Later calls leave both fields
        // unchanged even if the base context has changed.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * componentManager calls this only while its field is null and only under componentLock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectIfNecessary() {
        if (!this.injected) {
            this.injected = true;
            ((AbandonedBasketConfigInjector) generatedComponent()).inject((AbandonedBasketConfigDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With the fix not disabled, a fragment that has no base context returns null instead of a
        // stale wrapper. Otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass's default factory to Hilt's
        // DefaultViewModelFactories.getFragmentFactory and returns the factory it gives back.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Goes through componentManager, so the first call creates the manager even if the
        // fragment has not been attached yet.
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A re-attach passes only when the existing wrapper belongs to this same activity. A
        // different activity fails the check and raises the message shown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // As in onAttach(Context), the wrapper is set up first and the one-time injection follows.
        initializeComponentContext();
        injectIfNecessary();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone of the inflater whose context is a Hilt wrapper around the original
        // inflater, so views inflated for this fragment get the wrapped context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one runs no same-activity check before setting up the
        // context.
        initializeComponentContext();
        injectIfNecessary();
    }
}
