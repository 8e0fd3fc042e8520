/*
 * Sets up Hilt injection for DeliveryPassSettingsFragment. On attach it wraps the host context in
 * a FragmentComponentManager context, then injects fields once through a lazily built component
 * manager. getContext and the layout inflater both hand out that wrapped context. A state check
 * rejects a second attach to a different activity, and view models come from Hilt's wrapped
 * factory.
 */
package com.renmero.mobile.android.feature.subscriptions.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_DeliveryPassSettingsFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected;

    private void initializeContext() {
        // The wrapper is created once per instance and later attaches reuse it, which is why the
        // Activity overload of onAttach checks that it points at the same activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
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
    public Context getContext() {
        // With no base context the method returns null, unless disableGetContextFix is set; in
        // that case it returns the stored wrapper, creating one if none exists yet.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    public void inject() {
        // The injected flag keeps the two onAttach overloads from injecting twice.
        if (!this.injected) {
            this.injected = true;
            ((DeliveryPassSettingsFragmentComponent) generatedComponent()).inject(
                    (DeliveryPassSettingsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into the context from FragmentComponentManager.createContextWrapper, so views inflated by this fragment use
        // that context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public Hilt_DeliveryPassSettingsFragment() {
        // Both fields start unset; componentManager is built on the first call to
        // componentManager().
        this.componentManager = null;
        this.injected = false;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // contextWrapper is still null on the first attach, so the check passes; on a later attach
        // the wrapper's activity must equal the new activity, or checkState fails with this
        // message.
        Context context = this.contextWrapper;
        dagger.hilt.internal.Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }
}
