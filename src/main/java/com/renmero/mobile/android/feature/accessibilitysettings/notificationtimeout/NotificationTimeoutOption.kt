/*
 * Pairs a display label with a notification timeout length in seconds.
 */
package com.renmero.mobile.android.feature.accessibilitysettings.notificationtimeout

data class NotificationTimeoutOption(
    val displayName: String,
    val seconds: Int,
)
