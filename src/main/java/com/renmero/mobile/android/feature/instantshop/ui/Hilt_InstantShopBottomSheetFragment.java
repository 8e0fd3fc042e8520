/*
 * Base class that gives InstantShopBottomSheetFragment its Hilt dependency injection. Either
 * onAttach overload first wraps the host context once through ensureContextWrapper. injectFragment
 * then casts the component from the lazily created FragmentComponentManager to
 * InstantShopBottomSheetInjector and injects the concrete fragment, once per instance. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory hand out wrappers tied to that same
 * manager.
 */
package com.renmero.mobile.android.feature.instantshop.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.ui.bottomsheet.TabletSupportedBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_InstantShopBottomSheetFragment extends TabletSupportedBottomSheetDialogFragment
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in componentManager sees a manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean contextRetrievalDisabled = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_InstantShopBottomSheetFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // A null host context, as when the fragment is not attached, gives null unless
        // contextRetrievalDisabled was set; in that case the kept wrapper is returned.
        if (super.getContext() == null && !contextRetrievalDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // Lazily created once, guarded by double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Rechecked under componentLock so that a thread which waited there does not
                // replace a manager another thread just created.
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

    private void ensureContextWrapper() {
        // Both fields are set only on the first call, so later attaches keep the first wrapper and
        // flag.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextRetrievalDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a second attach whose activity differs from the one the existing wrapper was
        // made for, since that wrapper and its component would no longer match the host.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectFragment() {
        if (!this.injected) {
            // The flag is set before injecting, so any further onAttach leaves the injected
            // members as they are.
            this.injected = true;
            ((InstantShopBottomSheetInjector) generatedComponent()).injectFragment((InstantShopBottomSheetFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
