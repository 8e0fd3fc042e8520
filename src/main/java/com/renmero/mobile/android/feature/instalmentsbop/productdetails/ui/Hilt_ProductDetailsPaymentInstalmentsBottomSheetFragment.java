/*
 * Hilt base class for the instalments bottom sheet fragment. On attach it wraps the host context
 * in a component context, checks that the fragment is not attached again to a different activity,
 * then injects the subclass once through the generated entry point. getContext and the layout
 * inflater return component-aware wrappers, and the default ViewModel factory goes through Hilt's
 * fragment factory. The component manager is created lazily, once per instance, and shared by all
 * these paths.
 */
package com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.ui.bottomsheet.TabletSupportedBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProductDetailsPaymentInstalmentsBottomSheetFragment extends TabletSupportedBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Created on first need and reused afterwards, which is why attaching again to another
     * activity is rejected.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix = false;
    /**
     * Volatile so the unlocked first read in componentManager() sees a fully set reference.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject() so repeated onAttach calls inject only once.
     */
    public boolean injected = false;

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // The wrapper and the fix flag are both taken from the first non-null base context and
            // never refreshed.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach disableGetContextFix is still false, so a detached fragment returns null
        // instead of creating a wrapper around a null context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking.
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

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a re-entrant call during injection does
            // nothing.
            this.injected = true;
            ((ProductDetailsPaymentInstalmentsBottomSheetFragmentInjector) generatedComponent()).injectFragment((ProductDetailsPaymentInstalmentsBottomSheetFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws if a wrapper already exists and belongs to a different activity than the one now
        // attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so views it inflates see the component context wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads run the same two steps; the injected flag keeps the second from
        // injecting again.
        initializeComponentContext();
        inject();
    }
}
