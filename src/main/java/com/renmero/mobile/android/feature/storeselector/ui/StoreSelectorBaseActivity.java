/*
 * Gives the store selector activity its Hilt activity component and injects it exactly once. The
 * constructor registers a context listener that calls inject. inject asks componentManager for the
 * component, casts it to StoreSelectorActivityInjector and passes the activity to it. The manager
 * is built lazily under componentManagerLock and then shared by generatedComponent, onCreate and
 * onDestroy. onCreate gives the saved-state holder the default ViewModel creation extras when it
 * is invalid, and onDestroy clears that holder. The default ViewModel factory is wrapped by
 * DefaultViewModelFactories.
 */
package com.renmero.mobile.android.feature.storeselector.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.common.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class StoreSelectorBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in componentManager sees a manager that another
     * thread has fully published.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set to true before injectActivity runs, so a repeated or reentrant inject call does nothing.
     */
    public boolean injected = false;

    public StoreSelectorBaseActivity() {
        registerContextListener();
    }

    // Injects the activity as soon as a context is available
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                StoreSelectorBaseActivity.this.inject();
            }
        });
    }

    private void initComponentOnCreate() {
        // Only an invalid holder receives the extras, so a holder that is already valid keeps the
        // extras it has.
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check avoids locking once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Public and not final, so a subclass can change how the manager is made; it runs at most once
     * per activity, inside the lock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * This object must be a StoreSelectorActivity, and the component must implement
     * StoreSelectorActivityInjector, or the casts throw ClassCastException.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((StoreSelectorActivityInjector) generatedComponent()).injectActivity((StoreSelectorActivity) UnsafeCasts.unsafeCast(this));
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentOnCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the holder after super.onDestroy; if no manager existed yet, componentManager()
        // builds one here first.
        componentManager().getSavedStateHandleHolder().clear();
    }
}
