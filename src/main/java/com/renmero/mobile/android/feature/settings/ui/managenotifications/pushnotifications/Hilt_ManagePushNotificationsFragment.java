/*
 * Hilt base class for ManagePushNotificationsFragment. On attach it wraps the host context,
 * creates a FragmentComponentManager on first use, and injects the fragment through
 * ManagePushNotificationsFragmentInjector. Afterwards getContext returns the wrapped context, the
 * layout inflater is cloned into a Hilt wrapper, and the default ViewModel factory is passed
 * through DefaultViewModelFactories.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.pushnotifications;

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

public abstract class Hilt_ManagePushNotificationsFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Despite its name, this holds the result of isFragmentGetContextFixDisabled for the attach
     * context. It is set only in initializeComponentContext, right after componentContext is
     * created.
     */
    public boolean injected = false;

    public Hilt_ManagePushNotificationsFragment()
    {
    }

    // Returns null while detached unless the get-context fix is disabled.
    @Override
    public Context getContext()
    {
label0:
        {
            // The wrapper is returned when the fragment has a context or when injected is true.
            // Because injected only becomes true once componentContext exists, the init call in
            // the second case never wraps a null context.
            if (super.getContext() == null) {
                if (!injected) {
                    break label0;
                }
            }
            initializeComponentContext();
            return componentContext;
        }
        return null;
    }

    private void initializeComponentContext()
    {
        // This runs once: later calls keep the first wrapper, so a second attach does not replace
        // it.
        if (componentContext == null)
        {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public ContextWrapper componentContext;

    public final Object componentLock = new Object();

    /**
     * The field is volatile so that the unsynchronized first read in componentManager sees a fully
     * set reference; componentLock guards creation.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * This is separate from injected and keeps injectFragment to at most one call per instance.
     */
    public boolean injectedFlag = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
            if (componentManager == null) {
                synchronized (componentLock) {
                    if (componentManager == null) {
                        componentManager = createComponentManager();
                    }
                }
            }
            return componentManager;
    }

    /**
     * Creates the component manager for this fragment; use {@link #componentManager()} to get the shared instance.
     */
    public FragmentComponentManager createComponentManager() {

        return new FragmentComponentManager(this);
                
    }

    @Override
    public void onAttach(Context vOspThemeContent) {
            super.onAttach(vOspThemeContent);
            initializeComponentContext();
            inject();
    }

    /**
     * Injects the fragment once; called from onAttach.
     */
    public void inject(){
            // Both onAttach overloads call inject, so this flag stops the injector from running
            // twice when both are invoked.
            if (!injectedFlag) {
                injectedFlag = true;
                ((ManagePushNotificationsFragmentInjector) generatedComponent()).injectFragment(((ManagePushNotificationsFragment) UnsafeCasts.unsafeCast(this)));
            }
    }

    @Override
    public void onAttach(Activity vOspThemeContent) {
            super.onAttach(vOspThemeContent);
            ContextWrapper wrapper = componentContext;
            // A fragment reattached to a different activity fails this check with the given
            // message. The first attach passes because the wrapper is still null.
            Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == vOspThemeContent,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            initializeComponentContext();
            inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clone the inflater into a context wrapper bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to DefaultViewModelFactories, which returns the factory
        // this fragment uses.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
