/*
 * Broadcast receiver base that, on every broadcast, makes sure Hilt has injected the receiver's
 * members once before anything else happens.
 */
package com.renmero.mobile.android.lib.remotepush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseNotificationReceiver extends BroadcastReceiver {

    public volatile boolean injected = false;
    public final Object injectLock = new Object();

    /** @param context The Context in which the receiver is running. */
    public void inject(Context context) {

        // Double-checked locking: the volatile flag skips the lock once injection is done, and the
        // recheck inside the lock stops two threads injecting twice.
        if (!injected) {
            synchronized (injectLock) {
                if (!injected) {
                    ((ReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectReceiver((NotificationDismissedReceiver) UnsafeCasts.unsafeCast(this));
                    // Set only after injection returns, so an injection that throws is tried again
                    // on the next broadcast.
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        inject(context);
    }
}
