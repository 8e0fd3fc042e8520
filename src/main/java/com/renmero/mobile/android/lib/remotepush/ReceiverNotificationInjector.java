/*
 * Stores the given push notification listener into a NotificationDismissedReceiver's listener
 * field, the member-injection step for that receiver.
 */
package com.renmero.mobile.android.lib.remotepush;

import com.renmero.mobile.android.core.notification.PushNotificationListener;

public abstract class ReceiverNotificationInjector {

    public static void injectNotification(
            NotificationDismissedReceiver receiver,
            PushNotificationListener pushNotificationListener
    ) {

        receiver.adobeNotification = pushNotificationListener;
    }
}
