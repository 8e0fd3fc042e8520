/*
 * Hilt base activity that creates its ActivityComponentManager lazily and injects the concrete
 * AddAddressMapActivity exactly once, as soon as a context becomes available. The constructor
 * registers the injection listener. onCreate then gives the saved-state holder the default
 * view-model extras if the holder is invalid, and onDestroy clears that holder. View models are
 * created through Hilt's activity factory, which wraps the default factory.
 */
package com.renmero.mobile.android.feature.address.map.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.common.activity.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class AddAddressMapBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in componentManager sees a fully published manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();
    /**
     * Guard for injectOnce; it is set to true before injecting, so any later context callback does
     * nothing.
     */
    public boolean injected = false;

    public AddAddressMapBaseActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                AddAddressMapBaseActivity.this.injectOnce();
            }
        });
    }

    private void setUpComponentManager() {
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // inner check stops two threads from each creating one.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public void injectOnce() {
        if (this.injected) {
            return;
        }
        // The cast assumes the running instance is an AddAddressMapActivity; the injector receives
        // that activity.
        this.injected = true;
        ((AddAddressMapActivityInjector) generatedComponent()).injectActivity((AddAddressMapActivity) UnsafeCasts.unsafeCast(this));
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the holder is checked once the activity's own creation
        // steps are done.
        setUpComponentManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().getSavedStateHandleHolder().clear();
    }
}
