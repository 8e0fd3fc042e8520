/*
 * Base activity that injects WebBrowserActivity's members through Hilt. The constructor registers
 * a context-available listener whose callback runs injectOnContextAvailable. That method casts the
 * generated component, taken from a lazily built ActivityComponentManager, to
 * WebBrowserActivityEntryPoint and calls injectActivity. onCreate fetches the
 * SavedStateHandleHolder from the same manager and onDestroy clears it. View models are created
 * with Hilt's activity factory.
 */
package com.renmero.mobile.android.core.ui.webbrowser;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltWebBrowserActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Built on the first componentManager() call; volatile plus the lock lets the double null
     * check create a single manager even across threads.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so a repeated context callback does not inject a second time.
     */
    public boolean injected = false;
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    public HiltWebBrowserActivity() {
        initInjection();
    }

    private void initInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltWebBrowserActivity.this.injectOnContextAvailable();
            }
        });
    }

    private void prepareComponentManager() {
        // Only under a Hilt application; otherwise the holder stays null and onDestroy skips it.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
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

    public void injectOnContextAvailable() {
        if (!this.injected) {
            // The flag is raised first, so injection that throws is not retried by a later
            // callback.
            this.injected = true;
            ((WebBrowserActivityEntryPoint) generatedComponent()).injectActivity((WebBrowserActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, once the application is available for the instanceof check.
        prepareComponentManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
