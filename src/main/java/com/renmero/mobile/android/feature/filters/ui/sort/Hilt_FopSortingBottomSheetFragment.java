/*
 * Hilt base class that gives the sorting bottom sheet a component-backed context and injects its
 * members once attached. Both onAttach overloads wrap the parent context, build the component
 * manager lazily under a lock and run the injector entry point on the first attach only.
 * getContext, the layout inflater and the default view-model factory all go through that same
 * wrapped context or component.
 */
package com.renmero.mobile.android.feature.filters.ui.sort;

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

public abstract class Hilt_FopSortingBottomSheetFragment extends TabletSupportedBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Created from the parent context on the first initializeContext call that finds it null, then
     * reused.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the parent context when the wrapper is created. When true, getContext skips its
     * early null return.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor used only while creating componentManager.
     */
    public final Object componentManagerLock;

    /**
     * Set before the injector call, so repeated attaches inject at most once.
     */
    public boolean injected;

    public Hilt_FopSortingBottomSheetFragment() {
        disableGetContextFix = false;
        componentManagerLock = new Object();
        injected = false;
    }

    /**
     * Wraps the parent context for the component on first use.
     */
    private void initializeContext() {
        // The guard fixes both the wrapper and the flag after the first call. A later parent
        // context is not wrapped again.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Check if super.getContext() is null first, otherwise if disableGetContextFix is set but there is no parent
        // the context will be initialized
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models requested from this fragment are built
        // through the component, while other view models fall back to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns a cached or newly created {@link FragmentComponentManager}.
     */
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

    /**
     * Creates a new {@link FragmentComponentManager} for this fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectIfNeeded() {
        if (!injected) {
            // generatedComponent creates the component manager if needed. The cast relies on the
            // component implementing the entry point that is installed in FragmentComponent.
            injected = true;
            ((FopSortingBottomSheetFragmentInjector) generatedComponent()).injectFragment(
                    (FopSortingBottomSheetFragment) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds the wrapper from any earlier attach. Reattaching to a different activity fails the
        // check below, because that wrapper still refers to the old activity.
        ContextWrapper wrappedActivityContext = componentContext;
        Preconditions.checkState(
                wrappedActivityContext == null || FragmentComponentManager.findActivity(wrappedActivityContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context so views inflated for this fragment resolve
        // through the fragment component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        // Same steps as the Activity overload, but without the check that the activity is
        // unchanged.
        super.onAttach(context);
        initializeContext();
        injectIfNeeded();
    }
}
