/*
 * Hilt base for FavoritesContainerFragment. When the fragment attaches, it builds a wrapped
 * context once and then runs member injection once through the fragment component. The component
 * manager is created lazily and shared by generatedComponent and injectIfNeeded. getContext and
 * onGetLayoutInflater hand out the wrapped context, and view models come from Hilt's factory. Each
 * onAttach overload builds the wrapper before it injects.
 */
package com.renmero.mobile.android.feature.favorites.container;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_FavoritesContainerFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that a manager published inside the lock is seen by threads that read it without
     * locking.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set with the wrapper from FragmentGetContextFix; when true, getContext skips its null-base
     * shortcut.
     */
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injectIfNeeded so members are injected at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check avoids the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void injectIfNeeded() {
        // The flag is set before injectFragment runs, so a repeated attach or a call made during
        // injection skips a second injection.
        if (!this.injected) {
            this.injected = true;
            ((FavoritesContainerFragmentInjector) generatedComponent()).injectFragment((FavoritesContainerFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    private void ensureContextWrapper() {
        // The wrapper and disableGetContextFix are computed together on first need and then kept
        // for the fragment's lifetime.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While the fragment is detached, super.getContext() is null and this returns null instead
        // of a wrapper. If the fix is disabled and a wrapper already exists, that cached wrapper
        // is returned even while detached.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the default factory from super, so view models can be
        // created with injected dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into the context FragmentComponentManager.createContextWrapper returns, so views inflated here see that
        // context rather than the host's.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A first attach passes because no wrapper exists yet. A later attach passes only if the
        // cached wrapper resolves to the same activity; otherwise checkState fails with the
        // retained-fragment message.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }
}
