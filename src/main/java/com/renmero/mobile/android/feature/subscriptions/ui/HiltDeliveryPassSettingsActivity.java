package com.renmero.mobile.android.feature.subscriptions.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.a;

import com.renmero.mobile.android.core.common.activity.BaseActivity;

/**
 * Injecting base for DeliveryPassSettingsActivity; injection runs at most once, through a lazily
 * created component manager.
 */
public abstract class HiltDeliveryPassSettingsActivity extends BaseActivity implements dagger.hilt.internal.c {
    public volatile a componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public HiltDeliveryPassSettingsActivity() {
        setupContextListener();
    }

    /**
     * Registered in the constructor, so the listener exists before any onCreate runs.
     */
    private void setupContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNecessary();
            }
        });
    }

    private void inject() {
        o2().c();
    }

    /**
     * Double-checked locking: componentManager is volatile, so the unlocked first read sees either
     * null or a fully built instance, and it is created at most once.
     */
    @Override
    public final a o2() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public a createComponentManager() {
        return new a(this);
    }

    /**
     * The flag is set before inject runs, so a repeated or re-entrant call returns early.
     */
    public void injectIfNecessary() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((DeliveryPassSettingsActivityComponent) n2()).inject((DeliveryPassSettingsActivity)
                dagger.hilt.internal.e.a(this));
    }

    @Override
    public final Object n2() {
        return o2().n2();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        inject();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        o2().a();
    }
}
