/*
 * Collects booked-slot notifications: each one is shown in the activity's notification popup,
 * bound to the activity lifecycle, and then the booked-slot extra is dropped from the intent.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import com.renmero.mobile.android.core.ui.salt.legacy.notification.NotificationData
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.showInActivity
import kotlinx.coroutines.flow.FlowCollector

internal class BookedSlotNotificationCollector(
    private val activity: CheckoutSummaryActivity,
) : FlowCollector<NotificationData> {

    override suspend fun emit(notification: NotificationData) {
        showInActivity(
            activity,
            activity.notificationPopup,
            notification,
            activity.lifecycle,
        )
        // After this, later reads of this intent find no booked-slot extra.
        activity.intent.removeExtra("extraBookedSlot")
    }
}
