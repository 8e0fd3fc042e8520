/*
 * Wires this dialog fragment into Hilt. One component manager is created lazily, the fragment is
 * injected once on attach, and context and inflaters are handed out wrapped for this fragment. On
 * attach, the context wrapper is made before injection runs. The view-model factory and
 * generatedComponent both go through the same manager.
 */
package com.renmero.mobile.android.feature.updatepayment.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FailedPaymentsDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Created once by initContext and kept across later attaches.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile, so the unlocked null check in componentManager sees a fully built manager made on
     * another thread.
     */
    public volatile FragmentComponentManager componentManager2;
    /**
     * Holds whether the get-context fix is disabled; it starts false, so getContext returns null
     * before the first attach.
     */
    public boolean injectedWithContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is first made.
            this.injectedWithContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the second check inside the lock keeps two threads from each
        // creating a manager.
        if (this.componentManager2 == null) {
            synchronized (this.componentLock) {
                if (this.componentManager2 == null) {
                    this.componentManager2 = createComponentManager();
                }
            }
        }
        return this.componentManager2;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectOnce() {
        if (!this.injected) {
            // The flag is set before inject runs, so a failing inject is not retried on a later
            // attach.
            this.injected = true;
            ((FailedPaymentsDialogInjector) generatedComponent()).inject((FailedPaymentsDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // When the base context is null and the flag is false, null is returned rather than the
        // wrapper. When the flag is true, an existing wrapper is still returned.
        if (super.getContext() == null && !this.injectedWithContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Re-attaching to a different activity fails this check with the message given.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // androidx Fragment.onAttach(Context) calls onAttach(Activity) when hosted by an activity,
        // so both overloads run; the guards in initContext and injectOnce limit the work to one
        // pass.
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper around the inflater is made on each call, instead of reusing
        // contextWrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }
}
