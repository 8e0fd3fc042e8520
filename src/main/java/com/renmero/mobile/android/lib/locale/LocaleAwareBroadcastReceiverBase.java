/*
 * Base receiver that fills in its Hilt members the first time a broadcast arrives. onReceive calls
 * inject, which fetches LocaleReceiverInjector from the context's generated component and hands it
 * this receiver, cast to LocaleAwareBroadcastReceiver. The volatile injected flag and injectLock
 * stop this from running twice, even when broadcasts arrive on several threads.
 */
package com.renmero.mobile.android.lib.locale;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class LocaleAwareBroadcastReceiverBase extends BroadcastReceiver {

    public volatile boolean injected = false;

    public final Object injectLock = new Object();

    public void inject(Context context) {
        if (this.injected) {
            return;
        }
        // Double-checked so the receiver is injected only once
        synchronized (this.injectLock) {
            if (!this.injected) {
                LocaleReceiverInjector injector = (LocaleReceiverInjector) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context);
                injector.injectReceiver((LocaleAwareBroadcastReceiver) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
                this.injected = true;
            }
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }
}
