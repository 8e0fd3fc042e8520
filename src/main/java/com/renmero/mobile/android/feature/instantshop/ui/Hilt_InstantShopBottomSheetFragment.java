package com.renmero.mobile.android.feature.instantshop.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.ui.bottomsheet.TabletSupportedBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.g;

/**
 * Sets up Hilt injection for InstantShopBottomSheetFragment; the fragment is injected at most
 * once, on its first attach.
 */
abstract class Hilt_InstantShopBottomSheetFragment extends TabletSupportedBottomSheetDialogFragment
        implements dagger.hilt.internal.c {
    public volatile g componentManager;
    public ContextWrapper contextWrapper;
    public boolean contextRetrievalDisabled = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_InstantShopBottomSheetFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Without a base context this returns null, unless contextRetrievalDisabled was set, in
        // which case the wrapper built earlier is returned.
        if (super.getContext() == null && !contextRetrievalDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.c
    public final Object n2() {
        return o2().n2();
    }

    @Override // dagger.hilt.internal.c
    public final g o2() {
        // Lazily created once, guarded by double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public g createComponentManager() {
        return new g(this);
    }

    /**
     * The wrapper and the flag are computed once; later attaches keep the first wrapper.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g.b(super.getContext(), this);
            this.contextRetrievalDisabled = dagger.hilt.android.flags.a.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to a different activity fails this check, because the kept wrapper still
        // points at the first one.
        dagger.hilt.internal.d.d(contextWrapper == null || g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        return inflater.cloneInContext(g.c(inflater, this));
    }

    /**
     * injected is set before the call, so only one attach path injects, and a failed injection is
     * not retried.
     */
    public void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            ((InstantShopBottomSheetInjector) n2()).injectFragment((InstantShopBottomSheetFragment) dagger.hilt.internal.e.a(this));
        }
    }
}
