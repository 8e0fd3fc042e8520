/*
 * Connects the bottom sheet fragment to Hilt during attach: either onAttach overload wraps the
 * fragment context once and then injects the fragment through the component that componentManager
 * creates lazily. getContext and onGetLayoutInflater hand out contexts wrapped by
 * FragmentComponentManager, and getDefaultViewModelProviderFactory layers Hilt's fragment factory
 * over the inherited one. Because of the null check on contextWrapper and the injected flag,
 * repeated attach calls do the setup only once.
 */
package com.renmero.mobile.android.feature.developer.ui.featureflags;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.ui.bottomsheet.TabletSupportedBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Fields are public and written without locking, except componentManager, which componentManager() guards.
 */
abstract class Hilt_FeatureFlagsBottomSheetFragment extends TabletSupportedBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Copied from isFragmentGetContextFixDisabled when the wrapper is made; if true, getContext
     * keeps returning the wrapper even after super.getContext() becomes null.
     */
    public boolean contextInjected = false;
    public ContextWrapper contextWrapper;
    /**
     * volatile, so a thread that reads a non-null value outside the lock also sees a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the component's inject runs, so a second call is skipped even if the first one
     * threw.
     */
    public boolean injected = false;

    public Hilt_FeatureFlagsBottomSheetFragment() {
    }

    // Wraps the fragment context once so that Hilt can resolve fragment-scoped bindings.
    private void ensureInjected() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when super.getContext() is null and contextInjected is false; after
        // detach with contextInjected true, the cached wrapper is still returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureInjected();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // The outer test skips the lock once the field is set; the inner test stops two racing
        // threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach, while contextWrapper is still null, or when the wrapper's
        // activity is this same activity; attaching to a different activity fails the check with
        // the given message.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        // The wrapper is made before inject, and repeated attaches reuse both through their own
        // guards.
        inject();
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FeatureFlagsBottomSheetInjector) generatedComponent()).inject((FeatureFlagsBottomSheetFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The wrapper is built around the inflater passed in, and the inflater is cloned with it,
        // so views inflated from the clone get that context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach may itself call onAttach(Activity), which already injects; the null check
        // in ensureInjected and the injected flag turn this second pass into a no-op.
        super.onAttach(context);
        ensureInjected();
        inject();
    }
}
