/*
 * Base for the invalid-slot bottom sheet that connects it to Hilt's fragment component. On attach
 * it wraps the host context and then injects the dialog once through the component entry point, so
 * injected fields are set only after the fragment is attached. getContext, the layout inflater and
 * the default ViewModel factory all go through that wrapper or component. The component manager is
 * created lazily on first use.
 */
package com.renmero.mobile.android.feature.invalidslot.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.ui.bottomsheet.TabletSupportedBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_InvalidSlotBottomSheetDialog extends TabletSupportedBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    /**
     * Set from the fragment-context-fix flag; when false, getContext returns null while the
     * fragment has no host context instead of building a wrapper.
     */
    public boolean injectionEnabled = false;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards injectOnce so re-attaching the fragment does not inject a second time.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectionEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * check inside it stops two threads from each creating a manager.
     */
    @Override
    public final FragmentComponentManager componentManager() {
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
    public Context getContext() {
        if (super.getContext() == null && !this.injectionEnabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((InvalidSlotBottomSheetInjector) generatedComponent()).inject((InvalidSlotBottomSheetDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Clones the inflater into a Hilt context wrapper so views inflated by this dialog see the
     * fragment's component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if an existing wrapper belongs to a different activity,
        // which happens when a retained fragment is attached to a new activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }
}
