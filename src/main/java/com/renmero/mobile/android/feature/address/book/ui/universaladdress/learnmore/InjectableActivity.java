/*
 * Provides Hilt injection for UniversalAddressLearnMoreActivity through an
 * ActivityComponentManager that is built lazily and held for the life of the instance. A
 * context-available listener registered in the constructor calls injectOnce, which gets the
 * generated component from that manager and injects this activity's members. After super.onCreate,
 * onCreate primes the manager's saved-state handle holder with view-model creation extras, and
 * onDestroy clears that holder. The view-model factory is also routed through Hilt, with the
 * default factory as its fallback.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.learnmore;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableActivity extends com.renmero.mobile.android.core.common.activity.BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Volatile so that a manager published inside the lock is seen by threads that read the field
     * outside the lock in componentManager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public InjectableActivity() {
        // Registering in the constructor puts the listener in place before the first
        // context-available event, and injectOnce relies on that event.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        inject();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().getSavedStateHandleHolder().clear();
    }

    private void inject() {
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        // An invalid holder is given this activity's default view-model creation extras, and a
        // valid one is left as it is.
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking: if two threads both see null, the first to take the lock creates
        // the manager, and the second re-checks inside the lock, finds it set and returns the same
        // instance.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public void injectOnce() {
        // The flag turns repeated context-available events into no-ops, so members are injected
        // once per instance.
        if (injected) return;
        injected = true;
        ActivityInjector component = (ActivityInjector) generatedComponent();
        // The instance is cast to UniversalAddressLearnMoreActivity, so any subclass that is not
        // that class fails at this point.
        component.inject((UniversalAddressLearnMoreActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the factory from super and uses it for view models that
        // Hilt does not provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
