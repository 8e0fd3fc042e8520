package com.renmero.mobile.android.feature.localpush

import android.content.Context
import android.content.Intent
import com.renmero.mobile.android.feature.localpush.analytics.event.LocalNotificationEventType
import javax.inject.Inject
import timber.log.Timber

/**
 * Broadcast receiver that receives the event of the local notification being dismissed
 * and reports it as a local notification event.
 */
class NotificationDismissedReceiver : BaseNotificationDismissedReceiver() {

    @Inject
    lateinit var localNotificationEventReporter: LocalPushEventTracker

    override fun onReceive(context: Context, intent: Intent) {
        // Runs before the tracker is read, because reading the lateinit field before injection
        // throws.
        super.onReceive(context, intent)

        Timber.d("Abandoned basket notification dismissed!")
        // A dismissal is reported for every broadcast this receiver gets, whatever the intent
        // holds.
        localNotificationEventReporter.trackNotificationEvent(LocalNotificationEventType.Action.NOTIFICATION_DISMISSED)
    }
}
