/*
 * Gives AddAddressUkBackupFragment, a TabletSupportedBottomSheetDialogFragment, Hilt member
 * injection. Each onAttach builds the context wrapper if it is missing and then calls injectOnce.
 * injectOnce gets AddAddressUkBackupFragmentInjector from the generated component and injects at
 * most once per instance. getContext and onGetLayoutInflater hand out a FragmentComponentManager
 * wrapper instead of the raw context. View models come from Hilt's fragment factory layered on the
 * default one.
 */
package com.renmero.mobile.android.feature.address.search.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.ui.bottomsheet.TabletSupportedBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AddAddressUkBackupFragment extends TabletSupportedBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * volatile so that a thread taking the unlocked read in componentManager sees a manager
     * another thread has finished creating.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public boolean hasHiltContext = false;
    public final Object componentLock = new Object();

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // True only when FragmentGetContextFix is disabled for this context; getContext then
            // keeps returning the wrapper after the base context is gone.
            this.hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectOnce() {
        if (this.injected) {
            return;
        }
        // The flag is set before the injector call, so any later onAttach returns early without
        // injecting again.
        this.injected = true;
        ((AddAddressUkBackupFragmentInjector) generatedComponent()).inject((AddAddressUkBackupFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on componentLock. The outer check skips the lock once a manager
        // exists, and the inner one stops two threads that both saw null from each creating a
        // manager.
        if (this.componentManager == null) {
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

    @Override
    public Context getContext() {
        // super.getContext() is null before attach and after detach; in that case null is returned
        // unless hasHiltContext was set when the wrapper was built.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach is accepted only for the same activity the existing wrapper resolves to;
        // a different activity fails checkState with this message.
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

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Returns a clone of the parent inflater with a context from FragmentComponentManager.createContextWrapper, so views inflated here
        // get that context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
