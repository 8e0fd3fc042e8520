package com.renmero.mobile.android.core.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent

/**
 * A push notification state change on this device: [notificationId] is the push's id, or the
 * device id when the permission state itself is reported.
 */
class PushNotificationEvent(
    val deviceType: String,
    val notificationId: String,
    val state: PushNotificationState,
) : AnalyticsEvent() {

    enum class PushNotificationState {
        PUSH_NOTIFICATIONS_ENABLED,
        PUSH_NOTIFICATIONS_DISABLED,
        PUSH_NOTIFICATIONS_PERMISSION_GRANTED,
        PUSH_NOTIFICATIONS_PERMISSION_DENIED,
    }
}
