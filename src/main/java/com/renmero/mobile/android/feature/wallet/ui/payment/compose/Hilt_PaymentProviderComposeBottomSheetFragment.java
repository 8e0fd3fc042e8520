/*
 * Base class that adds Hilt injection to PaymentProviderComposeBottomSheetFragment on top of
 * TabletSupportedBottomSheetDialogFragment. On attach, initContext wraps the base context once.
 * Then inject fetches the generated component through the lazily built FragmentComponentManager
 * and passes the fragment to ProviderFragmentInjector.inject. getContext returns the wrapped
 * context, layout inflation is cloned with one, and Hilt's factory replaces the default ViewModel
 * factory, so dependencies resolve from the fragment component.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment.compose;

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

public abstract class Hilt_PaymentProviderComposeBottomSheetFragment extends TabletSupportedBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Created once by initContext and reused for every later getContext call and for the reattach
     * check in onAttach.
     */
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    /**
     * True when the library reports its getContext fix disabled. getContext then keeps returning
     * the wrapper after detach.
     */
    public boolean contextInjected = false;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_PaymentProviderComposeBottomSheetFragment() {
        super();
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if ((super.getContext() == null) && !contextInjected) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second read under componentLock stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        // The flag is set before the component call, so the two onAttach overloads together inject
        // only once.
        if (!injected) {
            injected = true;
            ProviderFragmentInjector injector = ((ProviderFragmentInjector) generatedComponent());
            PaymentProviderComposeBottomSheetFragment fragment = ((PaymentProviderComposeBottomSheetFragment) UnsafeCasts.unsafeCast(this));
            injector.inject(fragment);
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
        // Fails when an existing wrapper belongs to a different activity than the one now
        // attaching, which happens if the fragment instance is retained across activities.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(
            wrapper) == activity, "onAttach called multiple times with different Context!" + " " + "Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }
}
