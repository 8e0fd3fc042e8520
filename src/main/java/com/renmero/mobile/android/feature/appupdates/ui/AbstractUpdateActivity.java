/*
 * Wires dependency injection into the update screen's activity. The constructor registers a
 * listener so injection runs once the context is available, before onCreate. The component manager
 * is built lazily and shared by generatedComponent, the saved-state holder setup in onCreate and
 * its cleanup in onDestroy. getDefaultViewModelProviderFactory wraps the superclass factory so
 * view models can come from the injection graph.
 */
package com.renmero.mobile.android.feature.appupdates.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.common.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AbstractUpdateActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the double-checked null test in componentManager sees a fully built manager from
     * another thread.
     */
    public volatile ActivityComponentManager component;
    public final Object lock = new Object();
    /**
     * Set before the injector call so a second context-available callback does not inject the
     * fields again.
     */
    public boolean injected = false;

    public AbstractUpdateActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void injectOnCreate() {
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        // Extras are supplied only when the holder reports itself invalid; otherwise its current
        // state is left as it is.
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponentManager();
                }
            }
        }
        return component;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((UpdateActivityInjector) generatedComponent()).injectActivity((UpdateActivity) UnsafeCasts.unsafeCast(this));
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
        injectOnCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; componentManager() creates the manager here if it was never
        // requested before.
        componentManager().getSavedStateHandleHolder().clear();
    }
}
