package com.renmero.mobile.android.feature.common.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.common.activity.LocalizedAppCompatActivity;

import dagger.hilt.internal.e;

/**
 * Injection casts the result of e.a(this) to UriInterceptorActivity, and n2() to
 * UriInterceptorInjector.
 */
public abstract class UriInterceptorBaseActivity extends LocalizedAppCompatActivity implements dagger.hilt.internal.c {
    /**
     * Volatile so the unlocked read in o2() never sees a partly built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void initComponentManager() {
        o2().c();
    }

    private void registerContextListener() {
        // Added in the constructor, because the context-available callback fires from
        // super.onCreate(). Registering later would miss it.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void a(Context context) {
                UriInterceptorBaseActivity.this.injectActivity();
            }
        });
    }

    public UriInterceptorBaseActivity() {
        registerContextListener();
    }

    @Override
    public final dagger.hilt.android.internal.managers.a o2() {
        // Double-checked locking: createComponentManager() runs at most once, and later calls skip
        // the lock.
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

    public dagger.hilt.android.internal.managers.a createComponentManager() {
        return new dagger.hilt.android.internal.managers.a(this);
    }

    // Injects the activity's dependencies only once.
    public void injectActivity() {
        if (!this.injected) {
            // Flag is set before inject(), so re-entry is a no-op and a throw during injection
            // leaves it set.
            this.injected = true;
            ((UriInterceptorInjector) n2()).inject((UriInterceptorActivity) e.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object n2() {
        return o2().n2();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initComponentManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        o2().a();
    }
}
