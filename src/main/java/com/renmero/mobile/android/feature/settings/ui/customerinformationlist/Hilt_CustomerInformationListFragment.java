/*
 * Hilt base fragment that builds a context wrapper and a lazily created FragmentComponentManager,
 * then injects the fragment through CustomerInformationListFragmentInjector. Both onAttach
 * overloads call initializeContext before inject, so the wrapper exists when injection runs.
 * inject runs at most once per instance because fragmentInjected is set before the injector call.
 * getContext, onGetLayoutInflater and the view model factory all hand out Hilt's wrapped versions
 * instead of the plain ones.
 */
package com.renmero.mobile.android.feature.settings.ui.customerinformationlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CustomerInformationListFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper fragmentContextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Despite its name, this holds the result of
     * FragmentGetContextFix.isFragmentGetContextFixDisabled rather than whether injection
     * happened; fragmentInjected tracks injection.
     */
    public boolean injected = false;
    public boolean fragmentInjected = false;

    /**
     * The wrapper is built only once: later calls keep the first wrapper and the injected value
     * computed with it.
     */
    private void initializeContext() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on lock, together with the volatile field, makes
        // createComponentManager run once even when several threads make the first call at the
        // same time.
        if (this.componentManager == null) {
            synchronized (this.lock) {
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

    public void inject() {
        if (!this.fragmentInjected) {
            this.fragmentInjected = true;
            ((CustomerInformationListFragmentInjector) generatedComponent()).inject((CustomerInformationListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns the wrapper while the base context exists, and also after it is gone when
        // injected is true; otherwise returns null.
        if (super.getContext() != null || this.injected) {
            initializeContext();
            return this.fragmentContextWrapper;
        }
        return null;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory in Hilt's fragment factory and passes the
        // superclass factory in.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.fragmentContextWrapper;
        // A second attach must come from the same activity: if a wrapper already exists, its
        // activity has to equal the one passed in, or checkState fails with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt context wrapper built around it, so inflation for
        // this fragment goes through that wrapper.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        // Follows the same order as the Activity overload: base attach, then the wrapper, then a
        // one-time inject.
        super.onAttach(context);
        initializeContext();
        inject();
    }
}
