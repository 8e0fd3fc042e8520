/*
 * Singleton-component entry point that injects NotificationDismissedReceiver; the base receiver
 * calls it on the first broadcast.
 */
package com.renmero.mobile.android.feature.localpush;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface NotificationDismissedReceiverInjector {
    void inject(NotificationDismissedReceiver notificationDismissedReceiver);
}
