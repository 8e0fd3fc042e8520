/*
 * Converts an FCM notification payload and data map into PushNotificationContent, preferring
 * payload fields and falling back to data keys where the code allows.
 */
package com.renmero.mobile.android.lib.remotepush.internal.pushservice;

import javax.inject.Inject;
import com.google.firebase.messaging.RemoteMessage;
import com.renmero.mobile.android.lib.remotepush.PushMessageParser;
import com.renmero.mobile.android.lib.remotepush.PushNotificationContent;

import java.util.Map;

public final class PushMessageMapper implements PushMessageParser {
    @Inject
    public PushMessageMapper() {
    }

    /**
     * Data-map keys; deeplink and notification_id are read only from the data map.
     */
    private static final String NOTIFICATION_BODY = "body";
    private static final String NOTIFICATION_DEEPLINK = "deeplink";
    private static final String NOTIFICATION_ID = "notification_id";
    private static final String NOTIFICATION_TITLE = "title";
    private static final String PUSH_NOTIFICATION = "alert";

    @Override
    public boolean shouldDisplay(Map messageData) {
        // Accepts every non-null map; a null map throws at getClass.
        messageData.getClass();
        return true;
    }

    @Override
    public PushNotificationContent buildNotification(RemoteMessage.Notification remoteMessageNotification, Map messageData) {
        messageData.getClass();
        String title;
        // The data title is used only when the payload or its title is null.
        if (remoteMessageNotification == null || (title = remoteMessageNotification.getTitle()) == null) {
            title = (String) messageData.get(NOTIFICATION_TITLE);
        }
        String body;
        // Body order is payload body, then data body, then data alert; e.g. no payload and data
        // {alert: Hi} gives body Hi.
        if (remoteMessageNotification == null || (body = remoteMessageNotification.getBody()) == null) {
            body = (String) messageData.get(NOTIFICATION_BODY);
            if (body == null) {
                body = (String) messageData.get(PUSH_NOTIFICATION);
            }
        }
        // Icon, color and channel id come only from the payload, so they are null for data-only
        // messages.
        return new PushNotificationContent(title, body, remoteMessageNotification == null ? null : remoteMessageNotification.getIcon(), remoteMessageNotification == null ? null : remoteMessageNotification.getColor(), remoteMessageNotification == null ? null : remoteMessageNotification.getChannelId(), (String) messageData.get(NOTIFICATION_DEEPLINK), (String) messageData.get(NOTIFICATION_ID));
    }
}
