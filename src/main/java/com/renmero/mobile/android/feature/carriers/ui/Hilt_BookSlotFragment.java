/*
 * Base fragment that connects Hilt dependency injection to the slot-booking fragment. On attach it
 * wraps the base context with one bound to the fragment's component, then injects once through the
 * generated component. That component comes from a component manager that is created lazily and
 * cached. getContext, the layout inflater and the default view model factory are all routed
 * through Hilt, so views and view models obtained here see the fragment's bindings.
 */
package com.renmero.mobile.android.feature.carriers.ui;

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

public abstract class Hilt_BookSlotFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * volatile, so a manager created under the lock in componentManager is visible to threads that
     * read the field without the lock.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public ContextWrapper contextWrapper;
    /**
     * Read once from the base context when the wrapper is first made. When true, getContext keeps
     * returning the wrapper even after the base context is gone.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject, so this flag keeps field injection to a single run.
     */
    public boolean injected = false;

    private void initContextWrapper() {
        // The wrapper is made only once; later attaches reuse it, which is why onAttach(Activity)
        // checks that the activity still matches.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked creation: the unlocked read avoids locking after the first call, and the
        // second read inside the lock stops two threads from each creating a manager.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the injection call, so any later call returns at once.
        this.injected = true;
        ((BookSlotFragmentInjector) generatedComponent()).inject((BookSlotFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public Context getContext() {
        // Once the base context is null, this returns null instead of a stale wrapper, unless the
        // fix has been disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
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
        ContextWrapper contextWrapper = this.contextWrapper;
        // Attaching to a different activity fails this state check, because the cached wrapper
        // still points at the old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater result = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapper tied to this fragment's component, so views inflated
        // through it get that context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Context context) {
        // Sharing this path with onAttach(Activity) is harmless, because initContextWrapper and
        // inject each do their work only once.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }
}
