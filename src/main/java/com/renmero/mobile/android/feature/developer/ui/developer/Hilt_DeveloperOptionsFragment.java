/*
 * Base fragment that wires DeveloperOptionsFragment into Hilt. On attach, it wraps the host
 * context once, checks that a later attach comes from the same activity, and injects the fragment
 * a single time through DeveloperOptionsFragmentInjector. That injector comes from a
 * FragmentComponentManager built lazily on first use. getContext and onGetLayoutInflater hand out
 * the wrapped context rather than the raw one, and the default ViewModel factory is routed through
 * Hilt's fragment factory.
 */
package com.renmero.mobile.android.feature.developer.ui.developer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class Hilt_DeveloperOptionsFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public boolean injectedOnce = false;

    /**
     * Builds the wrapper only on the first call, so later attaches reuse the same wrapper and the
     * same injected flag.
     */
    private void initContextIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Despite its name, injected records whether FragmentGetContextFix is disabled for
            // this context. getContext reads it to decide what to return once the fragment has no
            // context.
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Double-checked locking on the volatile field, so concurrent callers build just one
        // FragmentComponentManager and later calls skip the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @NotNull
    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    public void injectIfNeeded() {
        // Both onAttach overloads call this method, and the flag makes injection happen only on
        // the first call.
        if (!this.injectedOnce) {
            this.injectedOnce = true;
            ((DeveloperOptionsFragmentInjector) generatedComponent()).inject((DeveloperOptionsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // After detach, super.getContext() is null, so this returns null, unless the fix is
        // disabled. In that case the wrapper made earlier is still returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initContextIfNeeded();
        return this.contextWrapper;
    }

    @Override
    @NotNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory with Hilt's fragment factory, so ViewModels
        // requested through the default route can be built by Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(@NotNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // This passes when no wrapper exists yet or when its FragmentComponentManager.findActivity value is this activity. The
        // message states that Hilt fragments must not be retained.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Wrapping and injection run only after the same-activity check passes, so a mismatched
        // activity throws before anything is injected.
        initContextIfNeeded();
        injectIfNeeded();
    }

    @Override
    @NotNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a context wrapped for this fragment, so views inflated through
        // it see that wrapper instead of the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(@NotNull Context context) {
        // Same steps as the Activity overload but without the same-activity check. The flags in
        // initContextIfNeeded and injectIfNeeded stop a second wrap or injection.
        super.onAttach(context);
        initContextIfNeeded();
        injectIfNeeded();
    }
}
