/*
 * Field injector that assigns the given tracker straight to the receiver's
 * localNotificationEventReporter field, with no null check.
 */
package com.renmero.mobile.android.feature.localpush;

public abstract class NotificationDismissedReceiverInjection {
    public static void injectTracker(NotificationDismissedReceiver notificationDismissedReceiver, LocalPushEventTracker localPushEventTracker) {
        notificationDismissedReceiver.localNotificationEventReporter = localPushEventTracker;
    }
}
