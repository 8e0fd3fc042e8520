/*
 * Base fragment for the small order charge bottom sheet that ties it to a Hilt fragment component
 * and injects it on attach. Either onAttach overload first builds the component context wrapper
 * through setupComponent and then calls inject. inject gets the component from the lazily created
 * FragmentComponentManager and passes the fragment to
 * SmallOrderChargeBottomSheetFragmentInjector.injectFragment. getContext and onGetLayoutInflater
 * hand out the wrapped context, so lookups and inflated views reach the component.
 * getDefaultViewModelProviderFactory routes view model creation through Hilt's fragment factory,
 * wrapping the base factory.
 */
package com.renmero.mobile.android.feature.basket.ui.soc;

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

public abstract class Hilt_SmallOrderChargeBottomSheetFragment extends TabletSupportedBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Created lazily by componentManager under componentLock; volatile lets the unlocked first
     * check see a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix when the wrapper is built. When true, getContext keeps
     * returning the wrapper even after the base context is gone.
     */
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    /**
     * Guards inject so that both onAttach overloads, or repeated attaches, inject at most once.
     */
    public boolean injected = false;

    private void setupComponent() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        setupComponent();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            SmallOrderChargeBottomSheetFragment smallOrderChargeBottomSheetFragment = (SmallOrderChargeBottomSheetFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            // The cast throws ClassCastException unless the object generatedComponent() returns implements the
            // injector.
            SmallOrderChargeBottomSheetFragmentInjector injector = (SmallOrderChargeBottomSheetFragmentInjector) generatedComponent();
            injector.injectFragment(smallOrderChargeBottomSheetFragment);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // The wrapper is built only once, so attaching to another activity would leave it pointing
        // at the old one. checkState throws IllegalStateException in that case.
        boolean attachedToSameActivity = contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(
                attachedToSameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        setupComponent();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setupComponent();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}
