/*
 * Coordinates the abandoned-basket reminder. It asks use cases whether to schedule and for how
 * long to wait, and drives the WorkManager-backed task builder. After each scheduling or
 * cancelling step it reports a matching analytics event.
 */
package com.renmero.mobile.android.feature.abandonedbasket

import com.renmero.mobile.android.feature.abandonedbasket.analytics.event.LocalNotificationEvent
import com.renmero.mobile.android.feature.abandonedbasket.usecase.CalculateNotificationDelayUseCase
import com.renmero.mobile.android.feature.abandonedbasket.usecase.ShouldScheduleNotificationUseCase

internal class AbandonedBasketNotificationScheduler(
    private val abandonedBasketNotificationTaskBuilder: AbandonedBasketNotificationTaskBuilder,
    private val shouldScheduleNotification: ShouldScheduleNotificationUseCase,
    private val calculateNotificationDelay: CalculateNotificationDelayUseCase,
    private val eventReporter: LocalNotificationEventReporter,
) {
    fun cancelNotification() {
        // Both the cancel and the UNSCHEDULED report happen only when work is actually enqueued or
        // running, so repeated calls produce no duplicate events.
        if (abandonedBasketNotificationTaskBuilder.hasPendingNotification()) {
            abandonedBasketNotificationTaskBuilder.cancelNotification()
            eventReporter.reportEvent(LocalNotificationEvent.EventType.NOTIFICATION_UNSCHEDULED)
        }
    }

    fun scheduleNotification() {
        if (shouldScheduleNotification()) {
            // The delay is taken as seconds by the task builder. A value of 3600 schedules the
            // notification one hour later.
            val delay = calculateNotificationDelay()
            abandonedBasketNotificationTaskBuilder.scheduleNotification(delay)
            eventReporter.reportEvent(LocalNotificationEvent.EventType.NOTIFICATION_SCHEDULED)
        }
    }
}
