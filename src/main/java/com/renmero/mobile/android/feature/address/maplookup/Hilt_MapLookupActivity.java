/*
 * Hooks a MapLookupActivity into its Hilt activity component. The constructor registers a context
 * listener that injects once. Injection, the ViewModel factory and the saved-state holder all go
 * through one component manager, which is created lazily under componentLock. onCreate gives that
 * holder the default ViewModel creation extras when it reports invalid, and onDestroy clears it.
 */
package com.renmero.mobile.android.feature.address.maplookup;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.common.activity.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

// Base class that wires Hilt injection into MapLookupActivity.
public abstract class Hilt_MapLookupActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the double-checked read in componentManager() sees a fully built manager
     * when another thread created it.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before the inject call, so a repeated or reentrant call skips injection; if injection
     * throws, it is not tried again.
     */
    public boolean injected = false;

    public Hilt_MapLookupActivity() {
        setupContextListener();
    }

    private void setupContextListener() {
        // Registered in the constructor so the listener is already in place before any context is
        // delivered to the activity.
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    injectIfNecessary();
                }
            }
        );
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void injectIfNecessary() {
        if (!injected) {
            // The cast to MapLookupActivity succeeds only when the running object really is a
            // MapLookupActivity; otherwise the call fails with ClassCastException.
            injected = true;
            ((MapLookupActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Runs after super.onCreate, and only an invalid holder is given the extras, so a holder that
     * is already valid keeps what it has.
     */
    private void initializeInjection() {
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initializeInjection();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, through the same lazily created manager that injection
        // used.
        componentManager().getSavedStateHandleHolder().clear();
    }
}
