package com.renmero.mobile.android.feature.common.regionchange;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.common.activity.LocalizedAppCompatActivity;

/**
 * Injection casts the result of dagger.hilt.internal.e.a(this) to RegionChangeMessageActivity, and
 * n2() to RegionChangeMessageInjector.
 */
public abstract class RegionChangeBaseActivity extends LocalizedAppCompatActivity implements dagger.hilt.internal.c {
    /**
     * Volatile, so a thread that skips the lock in o2() still sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void initComponentManager() {
        o2().c();
    }

    private void registerContextListener() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available. ComponentActivity fires it from super.onCreate(), ahead of
        // initComponentManager().
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void a(Context context) {
                RegionChangeBaseActivity.this.injectActivity();
            }
        });
    }

    public RegionChangeBaseActivity() {
        registerContextListener();
    }

    @Override
    public final dagger.hilt.android.internal.managers.a o2() {
        // The unlocked check keeps later calls cheap. The locked re-check means
        // createComponentManager() runs at most once per instance.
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
     * Public and not final, so a subclass can supply another manager. It is called only from o2().
     */
    public dagger.hilt.android.internal.managers.a createComponentManager() {
        return new dagger.hilt.android.internal.managers.a(this);
    }

    // Injects the activity's dependencies only once.
    public void injectActivity() {
        if (!this.injected) {
            // Set before injecting, so a nested call does nothing and a failed injection is not
            // retried.
            this.injected = true;
            ((RegionChangeMessageInjector) n2()).injectActivity((RegionChangeMessageActivity) dagger.hilt.internal.e.a(this));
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
