package com.renmero.mobile.android.lib.remotepush

/**
 * A notification to show: its content and the raw data of the push that carried it.
 */
data class PushNotification(
    val content: PushNotificationContent,
    val data: Map<String, String>,
)
