/*
 * Base activity that wires Hilt injection into a RegionChangeMessageActivity. The constructor
 * registers a context listener that calls injectActivity, which runs once: it casts
 * generatedComponent() and injects the activity. The component manager behind it is created
 * lazily, and only once, under componentLock. onCreate then gives the manager's
 * SavedStateHandleHolder its view-model creation extras, and onDestroy clears the holder. The
 * default view-model factory is wrapped by Hilt's activity factory.
 */
package com.renmero.mobile.android.feature.common.regionchange;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.common.activity.LocalizedAppCompatActivity;

/**
 * Injection casts the result of dagger.hilt.internal.UnsafeCasts.unsafeCast(this) to RegionChangeMessageActivity, and
 * generatedComponent() to RegionChangeMessageInjector.
 */
public abstract class RegionChangeBaseActivity extends LocalizedAppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile, so a thread that skips the lock in componentManager() still sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the inject call, so a second context-available event, or an inject that throws,
     * never runs injection again.
     */
    public boolean injected = false;

    private void initComponentManager() {
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        // Extras are supplied only when isInvalid() is true; otherwise the holder is left as it
        // is.
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                RegionChangeBaseActivity.this.injectActivity();
            }
        });
    }

    /**
     * Registering in the constructor puts the listener in place before onCreate, which is when the
     * context-available event is dispatched.
     */
    public RegionChangeBaseActivity() {
        registerContextListener();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked read is the fast path, and the second null check
        // under the lock stops two threads from each creating a manager.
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
     * Public and not final, so a subclass can supply another manager. It is called only from componentManager().
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    // Injects the activity's dependencies only once.
    public void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((RegionChangeMessageInjector) generatedComponent()).injectActivity((RegionChangeMessageActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // super.onCreate runs first because it fires the context listener, so injection is done
        // before the holder is set up.
        super.onCreate(bundle);
        initComponentManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().getSavedStateHandleHolder().clear();
    }
}
