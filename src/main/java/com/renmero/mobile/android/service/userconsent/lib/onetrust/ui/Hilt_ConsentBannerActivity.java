/*
 * Base class of the consent banner activity that lets Hilt build and inject it. The constructor
 * registers a context listener that calls inject. inject casts the lazily created activity
 * component to the generated injector. onCreate fetches the saved-state holder and onDestroy
 * clears it.
 */
package com.renmero.mobile.android.service.userconsent.lib.onetrust.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ConsentBannerActivity. Injects fields once a Context is available and routes default
 * ViewModel creation through the activity component.
 */
public abstract class Hilt_ConsentBannerActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked first check in componentManager sees a fully built manager,
     * even one made on another thread.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_ConsentBannerActivity() {
        super();
        // ComponentActivity dispatches this callback from its onCreate. The field is therefore
        // injected before the subclass's onCreate code after super.onCreate uses it.
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check stops two threads from each creating one.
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

    public final void injectIfNeeded() {
        // Runs only when the application hosts a generated component. Otherwise the holder stays
        // null.
        if (getApplication() instanceof GeneratedComponentManager) {

            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public void inject() {
        // Setting the flag first means later calls skip the injector, so the field is assigned
        // once per instance.
        if (!injected) {
            injected = true;
            ((ConsentBannerActivity_GeneratedInjector) this.generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModel creation goes through Hilt's activity
        // factory, which is given the superclass factory.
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
        // Null when injectIfNeeded skipped setup, so only a holder that was actually fetched gets
        // cleared.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public boolean injected = false;
}
