/*
 * Supplies Hilt wiring for the form activity: the constructor's listener calls injectActivity,
 * which takes the component from the lazily built ActivityComponentManager and injects the
 * UniversalAddressFormActivity subclass. That manager is the only shared state, and
 * generatedComponent, onCreate and onDestroy all reach it through componentManager(). Its
 * SavedStateHandleHolder gets default view-model creation extras in onCreate when it reports
 * invalid, and is cleared in onDestroy.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.add;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.common.activity.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base activity that injects {@link UniversalAddressFormActivity} through Hilt once a context is available.
 */
public abstract class HiltUniversalAddressFormActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Monitor for creating componentManager; final so every caller locks the same object.
     */
    public final Object lock = new Object();

    /**
     * Volatile lets the unlocked null check in componentManager() see only a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Set before inject runs, so later calls are no-ops even if inject throws.
     */
    public boolean injected = false;

    public HiltUniversalAddressFormActivity() {
        registerContextListener();
    }

    public final void registerContextListener() {
        // The listener ignores the context it receives and only triggers injectActivity.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Lazily creates the component manager using double-checked locking.
     */
    @Override
    public final ActivityComponentManager componentManager() {
        // Skips the lock once the manager exists, which is the usual case after the first call.
        if (componentManager == null) {
            synchronized (lock) {
                // Rechecked under the lock so two threads that both saw null build only one
                // manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /**
     * Called at most once per instance, from inside the lock in componentManager().
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!injected) {
            // The cast on the next line throws ClassCastException unless this instance is a
            // UniversalAddressFormActivity.
            injected = true;
            ((FormActivityComponent) generatedComponent()).inject((UniversalAddressFormActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory receives this activity and the superclass factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ordered after super.onCreate so the superclass has finished its creation steps before
        // the extras are read.
        ensureComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy; if no manager exists yet, componentManager() creates one
        // just to clear its holder.
        componentManager().getSavedStateHandleHolder().clear();
    }

    private void ensureComponent() {
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        // Extras are set only when the holder reports invalid, so a valid holder keeps what it
        // already has.
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Whichever path calls first creates the manager here.
        return componentManager().generatedComponent();
    }
}
