/*
 * Hilt base activity that injects its dependencies once a context is available. The constructor
 * registers a listener that calls injectActivity, which gets the generated component through a
 * lazily created ActivityComponentManager. onCreate prepares the saved-state holder, ViewModel
 * creation goes through Hilt's factory, and onDestroy clears the holder.
 */
package com.renmero.mobile.android.feature.product.details.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.common.activity.LocalizedAppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ProductDetailsBaseActivity extends LocalizedAppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * The field is volatile and is null-checked a second time under componentLock, so concurrent
     * first calls create at most one manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ProductDetailsBaseActivity() {
        addInjectionListener();
    }

    private void addInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ProductDetailsBaseActivity.this.injectActivity();
            }
        });
    }

    private void initInjection() {
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        // Extras are set only while the holder reports invalid, so a holder that is already filled
        // is left alone.
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = createComponentManager();
                }
            }
        }
        return this.activityComponentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The checked cast to ProductDetailsActivity throws ClassCastException for any subclass
     * instance that is not one.
     */
    public void injectActivity() {
        if (!this.injected) {
            // The flag is set before inject runs, so any later call skips injection, including a
            // re-entrant one.
            this.injected = true;
            ((ProductDetailsInjector) generatedComponent()).inject((ProductDetailsActivity) UnsafeCasts.unsafeCast(this));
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
        initInjection();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().getSavedStateHandleHolder().clear();
    }
}
