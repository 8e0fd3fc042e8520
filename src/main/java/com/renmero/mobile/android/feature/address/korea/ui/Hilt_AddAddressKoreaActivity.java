/*
 * Activity base that injects the Korea address activity's fields once and owns its component
 * manager. The constructor registers a context-available listener that calls injectActivity, and
 * the injected flag stops any repeat. The manager is created lazily under a lock and backs
 * generatedComponent. In onCreate the saved state holder gets extras when it is invalid, and
 * onDestroy clears it again.
 */
package com.renmero.mobile.android.feature.address.korea.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.common.activity.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AddAddressKoreaActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Written only inside the lock; volatile so readers outside the lock see the finished manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Set before inject runs, so any later injectActivity call returns early.
     */
    public boolean injected;

    public Hilt_AddAddressKoreaActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registering here means subclasses get injection without calling it themselves.
        injectOnContextAvailable();
    }

    private void injectOnContextAvailable() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_AddAddressKoreaActivity.this.injectActivity();
            }
        });
    }

    private void injectOnCreate() {
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        // Extras are supplied only when the holder reports itself invalid. The clear() in
        // onDestroy is the matching teardown.
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectOnCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown and releases the holder set up in onCreate.
        componentManager().getSavedStateHandleHolder().clear();
    }

    /**
     * Public and non-final so a subclass can supply another manager. componentManager() calls it
     * at most once per activity.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the locked recheck stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectActivity() {
        if (this.injected) {
            return;
        }
        // The cast works only if the component implements AddAddressKoreaActivityComponent.
        // unsafeCast assumes this object is an AddAddressKoreaActivity.
        this.injected = true;
        ((AddAddressKoreaActivityComponent) generatedComponent()).inject((AddAddressKoreaActivity) UnsafeCasts.unsafeCast(this));
    }
}
