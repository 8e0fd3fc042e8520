/*
 * Base receiver that injects its NotificationDismissedReceiver subclass from the application
 * component when a broadcast arrives. Injection happens in onReceive, so injected fields are set
 * only after the first broadcast starts.
 */
package com.renmero.mobile.android.feature.localpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseNotificationDismissedReceiver extends BroadcastReceiver {

    public volatile boolean injected = false;
    public final Object lock = new Object();

    public void injectOnce(Context context) {
        if (this.injected) {
            return;
        }
        synchronized (this.lock) {
            // Checked again under the lock so concurrent broadcasts inject once; the flag is set
            // only after inject returns.
            if (!this.injected) {
                ((NotificationDismissedReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((NotificationDismissedReceiver) UnsafeCasts.unsafeCast(this));
                this.injected = true;
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        injectOnce(context);
    }
}
