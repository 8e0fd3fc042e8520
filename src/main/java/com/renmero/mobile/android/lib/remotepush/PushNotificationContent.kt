/*
 * Holds the display and routing fields of a push notification, each of which may be null.
 */
package com.renmero.mobile.android.lib.remotepush

data class PushNotificationContent(
    val title: String?,
    val body: String?,
    val iconName: String?,
    val color: String?,
    val channelId: String?,
    val deeplink: String?,
    val notificationId: String?,
)
