package com.renmero.mobile.android.feature.filters.ui.filters;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.ui.bottomsheet.TabletSupportedBottomSheetDialogFragment;

import dagger.hilt.android.flags.a;
import dagger.hilt.android.internal.managers.g;
import dagger.hilt.internal.e;

/**
 * Each instance injects at most once, on first attach. The component manager is created lazily and
 * shared across threads.
 */
public abstract class Hilt_FiltersBottomSheetFragment extends TabletSupportedBottomSheetDialogFragment implements dagger.hilt.internal.c {
    public volatile g componentManager;

    public ContextWrapper componentContext;

    public boolean disableGetContext = false;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object n2() {
        return o2().n2();
    }

    @Override
    public final g o2() {
        // Double-checked locking on a volatile field, so concurrent o2() calls create only one
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public g createComponentManager() {
        return new g(this);
    }

    private void injectIfNecessary() {
        // Runs only once; later calls reuse the cached wrapper and the flag read here.
        if (componentContext == null) {
            componentContext = g.b(super.getContext(), this);
            disableGetContext = a.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach this returns null, unless the flag read at first injection is set.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        injectIfNecessary();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Holds only when no wrapper exists yet or g.d(wrapper) is this same activity.
        dagger.hilt.internal.d.d(wrapper == null || g.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(g.c(inflater, this));
    }

    public void injectFragment() {
        // The flag is set first, so the two onAttach overloads together inject only once.
        if (!injected) {
            injected = true;
            // The object from n2() must implement FiltersFragmentInjector, or this cast throws
            // ClassCastException.
            FiltersFragmentInjector injector = (FiltersFragmentInjector) n2();
            injector.inject((FiltersBottomSheetFragment) e.a(this));
        }
    }
}
