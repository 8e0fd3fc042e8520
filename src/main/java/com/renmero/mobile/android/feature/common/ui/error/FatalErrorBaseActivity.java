/*
 * Base ComponentActivity that wires Hilt injection into a FatalErrorActivity. A listener
 * registered in the constructor calls injectActivity when a context becomes available.
 * injectActivity runs once: it casts generatedComponent() to FatalErrorActivityInjector and the
 * activity to FatalErrorActivity. The component manager is built lazily under componentLock.
 * onCreate uses it again to set the SavedStateHandleHolder's extras, and onDestroy uses it to
 * clear the holder.
 */
package com.renmero.mobile.android.feature.common.ui.error;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

public abstract class FatalErrorBaseActivity extends ComponentActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so the fast path in componentManager() sees a completely constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before the inject call, so injection is attempted at most once per activity.
     */
    public boolean injected = false;

    private void initComponentManager() {
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        // Only an invalid holder gets the default view-model creation extras.
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                FatalErrorBaseActivity.this.injectActivity();
            }
        });
    }

    public FatalErrorBaseActivity() {
        registerContextListener();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // The unlocked check comes first; the repeat inside the lock stops two threads from both
        // calling createComponentManager.
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Hook for another manager: it is public and not final, and only componentManager() calls it.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    // Injects the activity's dependencies only once.
    public void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((FatalErrorActivityInjector) generatedComponent()).injectFatalErrorActivity((FatalErrorActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is given the superclass factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // super.onCreate runs first, since it fires the context listener that injects the
        // activity.
        super.onCreate(bundle);
        initComponentManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().getSavedStateHandleHolder().clear();
    }
}
