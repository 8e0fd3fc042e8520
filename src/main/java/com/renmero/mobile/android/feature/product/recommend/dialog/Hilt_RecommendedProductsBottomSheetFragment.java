/*
 * Gives RecommendedProductsBottomSheetFragment Hilt field injection on top of
 * TabletSupportedBottomSheetDialogFragment. On attach it wraps the base context in a Hilt context
 * wrapper and lazily builds one FragmentComponentManager per instance. It then injects the
 * fragment once through RecommendedProductsBottomSheetComponent. getContext, the layout inflater
 * and the default ViewModel factory all hand out Hilt-aware versions, so views and ViewModels
 * resolve dependencies from this fragment's component.
 */
package com.renmero.mobile.android.feature.product.recommend.dialog;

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

public abstract class Hilt_RecommendedProductsBottomSheetFragment extends TabletSupportedBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    public Hilt_RecommendedProductsBottomSheetFragment() {
        contextWrapper = null;
        injectedContext = false;
        componentLock = new Object();
        injected = false;
    }

    /**
     * Null until the first injectIfNeeded call after attach, then reused for the fragment's
     * lifetime.
     */
    public ContextWrapper contextWrapper;
    public boolean injectedContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    private void injectIfNeeded() {
        // Only the first call builds the wrapper, so a second attach callback reuses it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When true, getContext keeps returning the wrapper even after super.getContext()
            // becomes null.
            injectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, and after detach unless injectedContext is set, this returns null instead
        // of wrapping a missing base context.
        if (super.getContext() == null && !injectedContext) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // With double-checked locking, the volatile read skips the lock once the manager is set,
        // and the inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        // The flag is set before injecting, so a second onAttach path does not inject twice.
        if (!injected) {
            injected = true;
            ((RecommendedProductsBottomSheetComponent) generatedComponent()).injectFragment((RecommendedProductsBottomSheetFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // Fails when the existing wrapper belongs to a different activity, as with a retained
        // fragment that is reattached.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater's wrapped context lets inflated views reach this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }
}
