/*
 * Gives the product range fragment Hilt injection. A component manager is built lazily from this
 * fragment and supplies the generated component, which is cast to ProductRangeFragmentInjector to
 * inject fields. Each onAttach overload creates the context wrapper if needed and then injects,
 * and a flag keeps injection to one run. getContext, the cloned layout inflater and the default
 * view model factory are each routed through the component-aware helpers.
 */
package com.renmero.mobile.android.feature.product.list.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProductRangeFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Built once by initContextWrapper from the base context, then returned by getContext and
     * checked against the activity on later attaches.
     */
    public ContextWrapper contextWrapper;
    /**
     * Takes the get-context-fix-disabled flag; when true, getContext keeps returning the wrapper
     * after the base context has become null.
     */
    public boolean injected = false;
    /**
     * volatile so the unlocked first read in componentManager sees a fully built manager, while
     * the second null test under the lock stops two threads from each building one.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // A fragment re-attached to a different activity fails here, because its existing wrapper
        // still resolves to the earlier activity.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    private void initContextWrapper() {
        // Later attaches reuse the first wrapper rather than replacing it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // The flag is set before the injector call, so when both onAttach overloads run for one
        // attach, injection still happens only once.
        if (!injectionDone) {
            injectionDone = true;
            ((ProductRangeFragmentInjector) generatedComponent()).injectFragment((ProductRangeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no base context and the fix not disabled, this behaves like a detached fragment and
        // returns null.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is cloned with a wrapped context so that views inflated for this fragment
        // see the component-aware context.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Wraps the default factory in Hilt's fragment factory so that injected view models can be
     * created.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
