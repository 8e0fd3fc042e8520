/*
 * Sets up dependency injection for the slot host activity. The constructor registers a
 * context-available listener that calls inject(), which casts the activity component to
 * SlotHostActivityInjector and injects the SlotHostActivity subclass only once. componentManager()
 * lazily builds a single ActivityComponentManager under a lock, and generatedComponent() and the
 * saved-state steps go through it. onCreate gives creation extras to the saved-state holder when
 * the application is a GeneratedComponentManager, and onDestroy clears that holder.
 */
package com.renmero.mobile.android.feature.slotconfirmation;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.common.activity.LocalizedAppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SlotHostActivity extends LocalizedAppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile so that the unlocked first null check in componentManager() sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject() so that repeated context-available callbacks inject only once.
     */
    public boolean injected = false;

    public Hilt_SlotHostActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        // Injection waits for the context-available callback because the component needs the
        // application, which getApplication() cannot supply while the constructor runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SlotHostActivity.this.inject();
            }
        });
    }

    private void ensureInjected() {
        // The saved-state holder (ActivityComponentManager's, under its real name) gets the
        // activity's creation extras while it has none, as in the built Hilt_ activities.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports invalid, so a holder that already has
            // them is left alone.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager is set, and the
        // inner check stops two threads that both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook; by default the manager is bound to this activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the component call, so any later call returns at once.
            this.injected = true;
            ((SlotHostActivityInjector) generatedComponent()).injectActivity((SlotHostActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory with the activity factory from
        // DefaultViewModelFactories, so view models are created through this activity's component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, by which point the context-available listener has already
        // injected.
        ensureInjected();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same application check as ensureInjected, so the holder is touched only when
        // the application supplies components.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager().getSavedStateHandleHolder().clear();
        }
    }
}
