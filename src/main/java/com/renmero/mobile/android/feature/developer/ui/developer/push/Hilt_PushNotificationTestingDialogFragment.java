/*
 * Connects the push-testing dialog fragment to Hilt. The first attach wraps the base context and
 * then injects the fragment once through PushNotificationTestingInjector. generatedComponent gets
 * the component from a manager that is built lazily under componentLock, so injection always goes
 * through that single manager. The context, the layout inflater and the ViewModel factory handed
 * out by this fragment all pass through the wrapper or Hilt's factories.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.push;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PushNotificationTestingDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Null until initializeComponentContext first runs, after which it is never replaced.
     */
    public ContextWrapper componentContext;
    /**
     * Updated only in the same step that builds the wrapper, so it is false for any getContext
     * call made before that.
     */
    public boolean disableGetContext = false;
    /**
     * Volatile, so the first unsynchronized read in componentManager cannot see a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped to true ahead of the inject call, which limits injection to one attempt per
     * instance, even if that attempt throws.
     */
    public boolean injected = false;

    private void initializeComponentContext() {
        // Runs its body at most once per instance, because the wrapper is never cleared.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second null check inside the lock keeps a thread that waited for the lock
                // from building a second manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Called only from componentManager, while the field is still null and the lock is held.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectIfNecessary() {
        // generatedComponent must return an object that implements
        // PushNotificationTestingInjector, or this cast fails.
        if (!this.injected) {
            this.injected = true;
            ((PushNotificationTestingInjector) generatedComponent()).inject((PushNotificationTestingDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // If the base context is gone and the fix is not disabled, null is returned. Otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt's DefaultViewModelFactories.getFragmentFactory build the factory, starting
        // from the superclass default.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Creates the manager on demand, so this is the point where the component first becomes
        // reachable.
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects a repeated attach to a different activity than the one the existing wrapper
        // belongs to. A first attach, with no wrapper yet, always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is set up before the single injection, the same order the Context overload
        // uses.
        initializeComponentContext();
        injectIfNecessary();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone gets a Hilt wrapper built around the original inflater, so anything inflated
        // for this fragment uses the wrapped context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the activity check that the Activity overload performs.
        initializeComponentContext();
        injectIfNecessary();
    }
}
