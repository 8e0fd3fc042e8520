package com.renmero.mobile.android.feature.localpush.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent

/**
 * A local notification's analytics event, as LocalPushEventTracker builds it: what happened to the
 * notification, the device, the basket's checkout correlation id (null without a basket), the
 * device type, the notification id and the notification's category.
 */
class LocalNotificationEventType(
    val action: Action,
    val deviceId: String,
    val correlationId: String?,
    val deviceType: String?,
    val notificationId: String,
    val category: Category,
) : AnalyticsEvent() {

    enum class Action {
        NOTIFICATION_SCHEDULED,
        NOTIFICATION_UNSCHEDULED,
        NOTIFICATION_OPENED,
        NOTIFICATION_DISMISSED,
    }

    enum class Category {
        ABANDONED_BASKET,
    }
}
