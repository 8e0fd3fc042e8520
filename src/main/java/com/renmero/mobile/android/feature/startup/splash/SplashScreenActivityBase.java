/*
 * Base activity that lazily builds one Hilt ActivityComponentManager and injects the
 * SplashScreenActivity subclass through SplashActivityInjector. The constructor registers a
 * context-available listener, so injection runs when the activity first gets its context, inside
 * super.onCreate, and injectOnce keeps it to one run. onCreate then seeds the saved-state holder
 * with view-model extras, and onDestroy clears the holder. Both hooks use the same cached manager.
 */
package com.renmero.mobile.android.feature.startup.splash;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SplashScreenActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {

    public final Object componentLock = new Object();
    /**
     * Volatile so that the unlocked null check in componentManager sees a manager published by
     * another thread.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * This is a plain flag that componentLock does not guard; once it is true, injectOnce does
     * nothing.
     */
    public boolean injected = false;

    public SplashScreenActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectOnce();
                    }
                });
    }

    private void inject() {
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
        // Extras are set only while the holder is invalid, so a valid holder keeps its existing
        // state.
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            // Re-checking under the lock stops two racing threads from each creating a manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Overridable hook; componentManager calls it at most once per activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((SplashActivityInjector) this.generatedComponent()).injectSplashActivity(((SplashScreenActivity) UnsafeCasts.unsafeCast(this)));
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory with Hilt's activity factory, so Hilt view models
        // can be created.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inject();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().getSavedStateHandleHolder().clear();
    }
}
