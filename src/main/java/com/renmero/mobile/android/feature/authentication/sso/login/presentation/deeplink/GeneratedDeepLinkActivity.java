/*
 * Base activity that wires Hilt injection for SsoDeepLinkHandlerActivity. The constructor
 * registers a context listener that injects once, and the component manager is created lazily
 * under a lock. The default ViewModel factory is wrapped by Hilt's activity factory. onCreate
 * gives the saved-state holder the activity's creation extras when that holder is invalid, and
 * onDestroy clears the holder.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.common.activity.LocalizedAppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GeneratedDeepLinkActivity extends LocalizedAppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked read in componentManager sees a fully built manager
     * without taking the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Guards injectActivity so that a repeated context callback does not inject a second time.
     */
    public boolean injected;

    public GeneratedDeepLinkActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registering in the constructor means injection runs when the context becomes available
        // during super.onCreate, before subclass code uses the injected fields.
        this.setupContextListener();
    }

    // Injects the activity as soon as a context is available.
    private void setupContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                GeneratedDeepLinkActivity.this.injectActivity();
            }
        });
    }

    private void initializeComponent() {
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        // Extras are set only when the holder reports itself invalid, so a valid holder keeps the
        // extras it already has.
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!this.injected) {
            // The flag is set before injecting, so any later callback returns at once; the cast
            // means this only works when the concrete activity is a SsoDeepLinkHandlerActivity.
            this.injected = true;
            ((SsoDeepLinkActivityComponent) this.generatedComponent()).injectActivity((SsoDeepLinkHandlerActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initializeComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; if no manager existed yet, componentManager() would create
        // one here just to clear its holder.
        this.componentManager().getSavedStateHandleHolder().clear();
    }
}
