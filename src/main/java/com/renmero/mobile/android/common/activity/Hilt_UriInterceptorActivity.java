/*
 * Connects UriInterceptorActivity to Hilt injection. A context listener registered in the
 * constructor calls inject(), which casts the lazily built activity component to
 * UriInterceptorActivity_GeneratedInjector and fills the activity's fields once. onCreate then
 * fetches the component's SavedStateHandleHolder and supplies it with creation extras when it is
 * invalid, and onDestroy clears the holder. The default view-model factory is wrapped so that view
 * models come from the injection graph.
 */
package com.renmero.mobile.android.common.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.common.activity.LokaliseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UriInterceptorActivity extends LokaliseActivity implements GeneratedComponentManagerHolder {

    public volatile ActivityComponentManager componentManager;

    /**
     * Used only when creating componentManager; it is final, so every thread synchronizes on the
     * same monitor.
     */
    public final Object componentLock = new Object();

    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_UriInterceptorActivity() {
        super();
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first null check skips locking after creation; the second, made under the lock,
        // ensures at most one manager is ever assigned.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {

            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

            // An invalid holder receives the activity's default view-model creation extras; a
            // valid one is left unchanged.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public void inject() {
        // Setting the flag first makes any later call a no-op, so the activity's fields are
        // injected at most once per instance.
        if (!injected) {
            injected = true;
            ((UriInterceptorActivity_GeneratedInjector) this.generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public boolean injected = false;
}
