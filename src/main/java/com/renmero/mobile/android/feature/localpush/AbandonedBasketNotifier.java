/*
 * Schedules or cancels the abandoned-basket local notification and records each change.
 * scheduleNotification asks the eligibility checks first, then queues work delayed by the
 * calculator's seconds and logs NOTIFICATION_SCHEDULED. cancelNotification cancels and logs
 * NOTIFICATION_UNSCHEDULED only when work is still pending, so cancelling with nothing queued
 * emits no event.
 */
package com.renmero.mobile.android.feature.localpush;

import com.renmero.mobile.android.feature.localpush.analytics.event.LocalNotificationEventType;
import com.renmero.mobile.android.feature.localpush.usecase.AbandonedBasketEligibility;
import com.renmero.mobile.android.feature.localpush.usecase.NotificationTimeCalculator;

public final class AbandonedBasketNotifier {
    public final AbandonedBasketEligibility eligibility;
    public final LocalPushEventTracker analytics;
    public final NotificationTimeCalculator timeCalculator;
    public final AbandonedBasketWorkScheduler workScheduler;

    @javax.inject.Inject
    public AbandonedBasketNotifier(AbandonedBasketWorkScheduler workScheduler, AbandonedBasketEligibility eligibility, NotificationTimeCalculator timeCalculator, LocalPushEventTracker analytics) {
        // Null checks on each dependency: a missing one throws NullPointerException at
        // construction.
        workScheduler.getClass();
        eligibility.getClass();
        timeCalculator.getClass();
        analytics.getClass();
        this.workScheduler = workScheduler;
        this.eligibility = eligibility;
        this.timeCalculator = timeCalculator;
        this.analytics = analytics;
    }

    public final void cancelNotification() {
        if (this.workScheduler.isWorkPending()) {
            this.workScheduler.cancelScheduledWork();
            this.analytics.trackNotificationEvent(LocalNotificationEventType.Action.NOTIFICATION_UNSCHEDULED);
        }
    }

    /**
     * Rescheduling replaces any earlier pending work, because the scheduler enqueues under one
     * unique name with REPLACE.
     */
    public final void scheduleNotification() {
        if (this.eligibility.shouldNotify()) {
            this.workScheduler.scheduleWork(this.timeCalculator.getSecondsUntilNotification());
            this.analytics.trackNotificationEvent(LocalNotificationEventType.Action.NOTIFICATION_SCHEDULED);
        }
    }
}
