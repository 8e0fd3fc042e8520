/*
 * Bottom-sheet fragment base that injects the Korea search fragment once and gives it a wrapped
 * context. ensureContext builds the wrapper from the superclass context the first time it is
 * needed. getContext, both onAttach overloads and the layout inflater all route through that
 * wrapper. Injection goes through the lazily created component manager, and the injected flag
 * stops repeats.
 */
package com.renmero.mobile.android.feature.address.korea.ui;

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
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AddAddressKoreaSearchFragment extends TabletSupportedBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Built at most once by ensureContext and returned by every later getContext call.
     */
    public ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is made.
     * While it is true, getContext keeps returning the wrapper even after the superclass context
     * becomes null.
     */
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_AddAddressKoreaSearchFragment() {
        this.contextInjected = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: before attach, the superclass context is null and contextInjected is false, so
        // null is returned and no wrapper is built.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureContext();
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException with this message when a wrapper from an earlier attach
        // belongs to a different activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // The framework can reach both onAttach overloads for one attach, and the injected flag
        // makes the second injectFragment call a no-op.
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the context from FragmentComponentManager.createContextWrapper, so views inflated by this fragment use
        // that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Same steps as the Activity overload. The ensureContext and injected checks make running
        // both harmless.
        injectFragment();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Same double-checked locking as the activity base: a volatile field plus a lock object,
        // so only one manager is created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void injectFragment() {
        if (this.injected) {
            return;
        }
        // The flag is set before inject runs. The casts assume the component implements
        // AddAddressKoreaSearchFragmentComponent and that this object is an
        // AddAddressKoreaSearchFragment.
        this.injected = true;
        ((AddAddressKoreaSearchFragmentComponent) generatedComponent()).inject((AddAddressKoreaSearchFragment) UnsafeCasts.unsafeCast(this));
    }
}
