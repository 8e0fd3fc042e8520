/*
 * Broadcast receiver that reports a DISMISSED analytics event when the abandoned-basket
 * notification is dismissed.
 */
package com.renmero.mobile.android.feature.abandonedbasket

import android.content.Context
import android.content.Intent

import com.renmero.mobile.android.feature.abandonedbasket.analytics.event.LocalNotificationEvent

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
internal class NotificationDismissedReceiver : Hilt_NotificationDismissedReceiver() {
    @Inject
    lateinit var localNotificationEventReporter: LocalNotificationEventReporter

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // The Hilt base class injects fields during onReceive, so this call must come first.
        // Otherwise the lateinit reporter below would throw when accessed.
        super.onReceive(context, intent)
        Timber.d("Abandoned basket notification dismissed!")
        localNotificationEventReporter.reportEvent(LocalNotificationEvent.EventType.NOTIFICATION_DISMISSED)
    }
}
