/*
 * Hilt entry point in the singleton component that fills a NotificationDismissedReceiver's
 * injected members on its first broadcast.
 */
package com.renmero.mobile.android.lib.remotepush;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface ReceiverInjector {

    void injectReceiver(NotificationDismissedReceiver notificationDismissedReceiver);
}
