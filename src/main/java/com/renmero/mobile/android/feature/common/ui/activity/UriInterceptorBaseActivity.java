/*
 * Base activity that wires Hilt injection into a UriInterceptorActivity. A listener added in the
 * constructor calls injectActivity once a context is available. That call casts
 * generatedComponent() to UriInterceptorInjector and injects the activity. The component manager
 * is created lazily under componentLock and shared by injection, onCreate and onDestroy, which
 * fill and then clear its SavedStateHandleHolder. The default view-model factory is Hilt's
 * activity factory, wrapped around the superclass factory.
 */
package com.renmero.mobile.android.feature.common.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.common.activity.LocalizedAppCompatActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection casts the result of UnsafeCasts.unsafeCast(this) to UriInterceptorActivity, and generatedComponent() to
 * UriInterceptorInjector.
 */
public abstract class UriInterceptorBaseActivity extends LocalizedAppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked read in componentManager() never sees a partly built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so injection happens at most once even if the context event fires
     * again.
     */
    public boolean injected = false;

    private void initComponentManager() {
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        // Extras are handed over only when isInvalid() is true.
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                UriInterceptorBaseActivity.this.injectActivity();
            }
        });
    }

    /**
     * Registering here puts the listener in place before onCreate dispatches the context-available
     * event.
     */
    public UriInterceptorBaseActivity() {
        registerContextListener();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking: only the first callers take the lock, and the re-check inside
        // stops a second manager from being built.
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Called only from componentManager(). It is public and not final, so a subclass may return
     * another manager.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    // Injects the activity's dependencies only once.
    public void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((UriInterceptorInjector) generatedComponent()).inject((UriInterceptorActivity) UnsafeCasts.unsafeCast(this));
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
        // super.onCreate comes first because it fires the context listener, so injection is done
        // before the holder extras are set.
        super.onCreate(bundle);
        initComponentManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().getSavedStateHandleHolder().clear();
    }
}
