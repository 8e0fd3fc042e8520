/*
 * Hilt-managed base activity that builds its component manager lazily and injects itself as a
 * Payment3DSActivity once a context is available. The constructor registers the context listener,
 * so injection runs inside the super.onCreate chain. onCreate then calls the manager's c() after
 * super.onCreate, and onDestroy calls a() after super.onDestroy. The injected flag and the
 * double-checked manager creation keep injection and manager creation to one run per instance.
 */
package com.renmero.mobile.android.lib.payment.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.common.activity.BaseActivity;

public abstract class BasePaymentActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread which skips the lock in componentManager() still sees a fully
     * built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injectOnContextAvailable; it is set before inject runs and stays true for the life of
     * the instance, so a repeated context callback does nothing.
     */
    public boolean injected = false;

    public BasePaymentActivity() {
        setupContextListener();
    }

    private void setupContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                BasePaymentActivity.this.injectOnContextAvailable();
            }
        });
    }

    private void injectActivity() {
        componentManager().c();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking: the outer test avoids the lock once the manager exists, and the
        // inner test stops two racing threads from each creating one.
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = createComponentManager();
                }
            }
        }
        return this.activityComponentManager;
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public void injectOnContextAvailable() {
        if (!this.injected) {
            this.injected = true;
            ((Payment3DSActivityInjector) generatedComponent()).inject((Payment3DSActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().a();
    }
}
