/*
 * Base class for the shopping-list dialog that connects Hilt injection to the fragment lifecycle.
 * On attach it wraps the host context in a component-aware wrapper and then injects the concrete
 * CreateShoppingListDialog through the generated injector entry point. The component manager is
 * built lazily under a lock and reused for every later lookup. The same wrapped context is
 * returned by getContext, and a wrapped inflater and a Hilt-aware default view-model factory are
 * handed out as well. Attach must happen before inject, because injection needs the component
 * built from the attached fragment.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CreateShoppingListDialog extends DialogFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;

    /**
     * Declared volatile so the unlocked first read in componentManager sees a fully built instance
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Copied from the FragmentGetContextFix flag; when true, getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    public boolean contextInjected = false;

    public final Object componentLock = new Object();

    /**
     * Guards inject so it runs at most once, even when both onAttach overloads fire or the
     * fragment attaches again.
     */
    public boolean injectionDone = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked: the lock is taken only while no manager exists yet, and the value is
        // checked again inside it.
        if (Hilt_CreateShoppingListDialog.this.componentManager == null) {
            synchronized (Hilt_CreateShoppingListDialog.this.componentLock) {
                if (Hilt_CreateShoppingListDialog.this.componentManager == null) {
                    Hilt_CreateShoppingListDialog.this.componentManager = Hilt_CreateShoppingListDialog.this.createComponentManager();
                }
            }
        }
        return Hilt_CreateShoppingListDialog.this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private void ensureContext() {
        if (Hilt_CreateShoppingListDialog.this.componentContext == null) {
            // The wrapper is built once; later calls reuse it, so it stays tied to the first
            // attached context.
            Hilt_CreateShoppingListDialog.this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), Hilt_CreateShoppingListDialog.this);
            Hilt_CreateShoppingListDialog.this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null before attach or after detach, unless the get-context fix is disabled.
        if (super.getContext() == null && !Hilt_CreateShoppingListDialog.this.contextInjected) {
            return null;
        }
        ensureContext();
        return Hilt_CreateShoppingListDialog.this.componentContext;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = Hilt_CreateShoppingListDialog.this.componentContext;
        // Throws if an existing wrapper belongs to a different activity than the one now
        // attaching, because the wrapper and injection are never rebuilt.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments" + " should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapped context, so they can reach the same fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!Hilt_CreateShoppingListDialog.this.injectionDone) {
            Hilt_CreateShoppingListDialog.this.injectionDone = true;
            // The generated component is cast to the entry point installed in FragmentComponent.
            CreateShoppingListDialogInjector injector = ((CreateShoppingListDialogInjector) generatedComponent());
            // The cast is unchecked, so this instance must actually be a CreateShoppingListDialog.
            CreateShoppingListDialog dialog = ((CreateShoppingListDialog) UnsafeCasts.unsafeCast(this));
            injector.inject(dialog);
        }
    }
}
