package com.renmero.mobile.android.feature.abandonedbasket.analytics.event

import com.renmero.mobile.android.service.analytics.Event

/**
 * One change in the life of a local notification (scheduled, unscheduled, dismissed), with the
 * device, basket and notification it concerns.
 */
internal data class LocalNotificationEvent(
    val eventType: EventType,
    val deviceId: String,
    val basketId: String?,
    val saToken: String,
    val localNotificationId: String,
    val notificationType: NotificationType,
) : Event() {

    enum class EventType {
        NOTIFICATION_SCHEDULED,
        NOTIFICATION_UNSCHEDULED,
        NOTIFICATION_DISMISSED,
    }

    enum class NotificationType {
        ABANDONED_BASKET,
    }
}
