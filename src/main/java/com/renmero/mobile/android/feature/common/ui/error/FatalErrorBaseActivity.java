package com.renmero.mobile.android.feature.common.ui.error;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

/**
 * Extends ComponentActivity directly, unlike the other base activities. Injection casts to
 * FatalErrorActivity and FatalErrorActivityInjector.
 */
public abstract class FatalErrorBaseActivity extends ComponentActivity implements dagger.hilt.internal.c {
    /**
     * Volatile so the fast path in o2() sees a completely constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.a componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void initComponentManager() {
        o2().c();
    }

    private void registerContextListener() {
        // Must be added in the constructor; the context-available callback fires during
        // super.onCreate(), before initComponentManager().
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void a(Context context) {
                FatalErrorBaseActivity.this.injectActivity();
            }
        });
    }

    public FatalErrorBaseActivity() {
        registerContextListener();
    }

    @Override
    public final dagger.hilt.android.internal.managers.a o2() {
        // Checked again under componentLock, so two threads never both call
        // createComponentManager().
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
            // Marked before the call, so a nested call or a retry after a throw does nothing.
            this.injected = true;
            ((FatalErrorActivityInjector) n2()).injectFatalErrorActivity((FatalErrorActivity) dagger.hilt.internal.e.a(this));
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
