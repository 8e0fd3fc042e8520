package com.renmero.mobile.android.core.ui.webbrowser;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.e;

public abstract class HiltWebBrowserActivity extends androidx.appcompat.app.c implements dagger.hilt.internal.c {
    public volatile dagger.hilt.android.internal.managers.a componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Registered in the constructor so injection runs once the activity's context becomes
     * available.
     */
    public HiltWebBrowserActivity() {
        initInjection();
    }

    private void initInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void a(Context context) {
                HiltWebBrowserActivity.this.injectOnContextAvailable();
            }
        });
    }

    private void prepareComponentManager() {
        o2().c();
    }

    @Override
    public final dagger.hilt.android.internal.managers.a o2() {
        // Double-checked locking on a volatile field means createComponentManager runs at most
        // once, even across threads.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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

    /**
     * The cast requires the running instance to be a WebBrowserActivity.
     */
    public void injectOnContextAvailable() {
        // The flag keeps injection to a single run if the context callback fires again.
        if (!this.injected) {
            this.injected = true;
            ((WebBrowserActivityEntryPoint) n2()).injectActivity((WebBrowserActivity) e.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed through Hilt's wrapper rather than replaced.
        return dagger.hilt.android.internal.lifecycle.a.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object n2() {
        return o2().n2();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        prepareComponentManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        o2().a();
    }
}
