/*
 * Declares a hook that adjusts a notification builder from a push payload.
 */
package com.renmero.mobile.android.lib.remotepush;

import android.app.Notification;

public interface NotificationCustomizer {

    Notification.Builder customize(
            Notification.Builder builder,
            PushNotification pushNotificationPayload
    );
}
