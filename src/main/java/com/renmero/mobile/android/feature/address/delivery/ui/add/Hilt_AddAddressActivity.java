/*
 * Base activity that builds its dependency component on demand and injects the activity at most
 * once. The constructor registers a context-available listener that triggers injection, and the
 * component manager is created lazily under a lock. onCreate gives the saved-state holder
 * view-model creation extras when the holder is invalid, and onDestroy clears that holder.
 */
package com.renmero.mobile.android.feature.address.delivery.ui.add;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.common.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AddAddressActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked null check in componentManager sees a manager published by
     * another thread.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock;

    /**
     * Guards injectActivity so that repeated context callbacks inject only once.
     */
    public boolean injected;

    public Hilt_AddAddressActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered in the constructor so injection happens as soon as the context is available,
        // before the subclass's onCreate body uses injected fields.
        initContextListener();
    }

    private void initContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_AddAddressActivity.this.injectActivity();
            }
        });
    }

    private void initComponent() {
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        // Extras are set only on an invalid holder, and a valid one is left untouched.
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking: the second null test inside the lock stops two threads from each
        // creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!this.injected) {
            // The flag is set before injecting, so a re-entrant call cannot inject twice.
            this.injected = true;
            ((AddAddressActivityInjector) generatedComponent()).inject((AddAddressActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the saved-state holder once the activity is destroyed.
        componentManager().getSavedStateHandleHolder().clear();
    }
}
