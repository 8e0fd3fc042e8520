/*
 * Reports notifications-incentive events to the injected Tracing monitor. flush starts a span from
 * the trace that NotificationsIncentiveMonitoring creates, the track methods record named
 * SpanEvents under the shared traceName, and logError finishes a span built as an error trace from
 * the optional message and throwable.
 */
package com.renmero.mobile.android.feature.notificationsincentive.performancemonitoring

import com.renmero.mobile.android.lib.performancemonitoring.SpanEvent
import com.renmero.mobile.android.lib.performancemonitoring.Tracing

class NotificationsIncentivePerformanceTracker @javax.inject.Inject constructor(
    private val monitor: Tracing,
) {
    fun flush() {
        monitor.startSpan(NotificationsIncentiveMonitoring.INSTANCE.createTrace(), null, true)
    }

    fun trackManageNotifications() {
        monitor.recordMetric(
            NotificationsIncentiveMonitoring.traceName,
            SpanEvent("Manage notifications"),
        )
    }

    fun trackPermissionsGranted(granted: Boolean) {
        monitor.recordMetric(
            NotificationsIncentiveMonitoring.traceName,
            SpanEvent(
                name = "Permissions granted",
                attributes = mapOf("permissionGranted" to granted.toString()),
            ),
        )
    }

    fun trackPostponed() {
        monitor.recordMetric(
            NotificationsIncentiveMonitoring.traceName,
            SpanEvent(name = "Postponed"),
        )
    }

    fun logError(
        message: String? = null,
        throwable: Throwable? = null,
    ) {
        monitor.finishSpan(
            NotificationsIncentiveMonitoring.INSTANCE.createErrorTrace(message, throwable),
        )
    }
}
