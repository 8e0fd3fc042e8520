/*
 * Base class that gives AddPaymentMethodFragment Hilt injection. Either onAttach overload first
 * builds a context wrapper through initContext. Then inject lazily obtains the
 * FragmentComponentManager, takes its generated component and calls injectFragment. getContext and
 * onGetLayoutInflater hand out Hilt-wrapped contexts, so view and dependency lookups reach the
 * fragment component, and the ViewModel factory is wrapped the same way. The injected flag limits
 * injection to one run per instance.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AddPaymentMethodFragment extends Fragment implements GeneratedComponentManagerHolder {

    public ContextWrapper contextWrapper;

    /**
     * Volatile so that the double-checked locking in componentManager publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public boolean contextInjected = false;

    public final Object componentLock = new Object();

    /**
     * Set before injecting, so the second onAttach overload or a later reattach skips injection.
     */
    public boolean injected = false;

    public Hilt_AddPaymentMethodFragment() {
        super();
    }


    /**
     * Builds the wrapper only once. contextInjected records whether the library's getContext fix
     * is disabled, and getContext consults that value.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final FragmentComponentManager componentManager() {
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
        if (!injected) {
            injected = true;
            AddPaymentMethodFragmentInjector injector = ((AddPaymentMethodFragmentInjector) generatedComponent());
            AddPaymentMethodFragment fragment = ((AddPaymentMethodFragment) UnsafeCasts.unsafeCast(this));
            injector.injectFragment(fragment);
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment returns null unless the fix is disabled. In that case the existing
        // wrapper keeps being returned.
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
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A fragment retained and reattached to another activity would still carry a wrapper for
        // the old activity. This check fails in that case instead of reusing the wrapper.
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
