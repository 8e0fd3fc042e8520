/*
 * Base activity that wires Hilt into MarketingPreferencesOnboardingActivity. The constructor
 * registers a context-available listener, so injectOnce runs once the activity has a context.
 * injectOnce gets the generated component from the lazily built ActivityComponentManager and
 * injects the activity a single time. onCreate then gives the saved-state holder default
 * view-model extras if it is invalid, onDestroy clears that holder, and Hilt's activity factory
 * wraps the default view-model factory.
 */
package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.common.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MarketingPreferencesOnboardingActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Written only inside the lock in componentManager(); volatile lets the unlocked first check
     * see a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Set before the injection call so that a second listener or lifecycle callback does not
     * inject twice.
     */
    public boolean injected;

    public Hilt_MarketingPreferencesOnboardingActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // The listener is registered here, in the constructor, so it exists before the context
        // becomes available and injection is not missed.
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MarketingPreferencesOnboardingActivity.this.injectOnce();
            }
        });
    }

    /**
     * Only sets the view-model creation extras, and only when the holder reports invalid; the
     * actual injection happens in injectOnce.
     */
    private void inject() {
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the holder after the superclass has finished its own destroy work.
        componentManager().getSavedStateHandleHolder().clear();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the first test avoids the lock on later calls, and the second
        // stops two threads from each creating a manager.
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
     * Factory method called once by componentManager(); a subclass can override it to supply a
     * different manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((ActivityInjector) generatedComponent()).injectActivity((MarketingPreferencesOnboardingActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
