/*
 * Builds display content from a remote notification and its data map, and decides from the data
 * whether to show it.
 */
package com.renmero.mobile.android.lib.remotepush;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public interface PushMessageParser {

    PushNotificationContent buildNotification(RemoteMessage.Notification notification, Map data);

    boolean shouldDisplay(Map data);
}
