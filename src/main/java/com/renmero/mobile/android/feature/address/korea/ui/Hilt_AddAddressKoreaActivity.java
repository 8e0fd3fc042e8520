package com.renmero.mobile.android.feature.address.korea.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.common.activity.BaseActivity;

import dagger.hilt.internal.c;
import dagger.hilt.internal.e;

public abstract class Hilt_AddAddressKoreaActivity extends BaseActivity implements c {
    public volatile dagger.hilt.android.internal.managers.a componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_AddAddressKoreaActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered in the constructor, so the listener is in place before any context becomes
        // available.
        injectOnContextAvailable();
    }

    private void injectOnContextAvailable() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void a(Context context) {
                Hilt_AddAddressKoreaActivity.this.injectActivity();
            }
        });
    }

    private void injectOnCreate() {
        o2().c();
    }

    @Override
    public final Object n2() {
        return o2().n2();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate(bundle) returns.
        injectOnCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy() returns.
        o2().a();
    }

    public dagger.hilt.android.internal.managers.a createComponentManager() {
        return new dagger.hilt.android.internal.managers.a(this);
    }

    @Override
    public final dagger.hilt.android.internal.managers.a o2() {
        // Double-checked locking. The volatile field lets later reads skip the lock, and the
        // second check stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a.a(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectActivity() {
        // The flag makes injection run once, even if the context listener fires more than once.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AddAddressKoreaActivityComponent) n2()).inject((AddAddressKoreaActivity) e.a(this));
    }
}
