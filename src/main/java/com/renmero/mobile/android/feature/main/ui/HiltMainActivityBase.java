/*
 * Hilt base for MainActivity. The constructor registers a context-available listener that calls
 * injectActivity, which injects once through MainActivityInjectable on the component from
 * componentManager(). componentManager() builds the ActivityComponentManager lazily with
 * double-checked locking on componentLock, and generatedComponent() and both lifecycle hooks go
 * through it. onCreate gives the saved-state holder the default ViewModel creation extras, and
 * onDestroy clears that holder. The default ViewModel factory is wrapped by Hilt's activity
 * factory.
 */
package com.renmero.mobile.android.feature.main.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.common.activity.BaseActivity;

public abstract class HiltMainActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Volatile so that a thread reading a non-null value outside the lock also sees a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock;

    public boolean injected;

    public HiltMainActivityBase() {
        this.componentLock = new Object();
        this.injected = false;
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltMainActivityBase.this.injectActivity();
            }
        });
    }

    private void initializeComponent() {
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        // Runs only after super.onCreate, and extras are set only on an invalid holder, so a valid
        // holder keeps the extras it already has.
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
        // The flag is set before the component call, so a repeated context-available callback does
        // not inject the fields a second time.
        if (!this.injected) {
            this.injected = true;
            ((MainActivityInjectable) generatedComponent()).injectMainActivity((MainActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().getSavedStateHandleHolder().clear();
    }
}
