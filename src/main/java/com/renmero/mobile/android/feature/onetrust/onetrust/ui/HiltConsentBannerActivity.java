/*
 * Base activity that connects ConsentBannerActivity to Hilt. The constructor registers a
 * context-available listener that injects the activity once, using a component taken from a lazily
 * built ActivityComponentManager. That one manager also serves the ViewModel factory and the
 * saved-state holder handling in onCreate and onDestroy.
 */
package com.renmero.mobile.android.feature.onetrust.onetrust.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.common.activity.LocalizedAppCompatActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltConsentBannerActivity extends LocalizedAppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked check in componentManager() sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    /**
     * Guards the one-time creation in componentManager(). It is assigned in the constructor before
     * the listener is registered, so it exists before any path can reach the synchronized block.
     */
    public final Object componentLock;
    /**
     * Makes injectActivity perform its inject call at most once per instance, however many times
     * the context callback fires.
     */
    public boolean injected;

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void initComponent() {
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        // Only an invalid holder receives the default creation extras; a valid one keeps what it
        // already has.
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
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

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!injected) {
            injected = true;
            // The runtime instance must be a ConsentBannerActivity, and the generated component
            // must implement ConsentBannerInjector, or these casts throw.
            ConsentBannerActivity consentBannerActivity = (ConsentBannerActivity) UnsafeCasts.unsafeCast(this);
            ((ConsentBannerInjector) generatedComponent()).inject(consentBannerActivity);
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
        super.onCreate(bundle);
        initComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().getSavedStateHandleHolder().clear();
    }

    public HiltConsentBannerActivity() {
        componentLock = new Object();
        injected = false;
        registerInjectionListener();
    }
}
