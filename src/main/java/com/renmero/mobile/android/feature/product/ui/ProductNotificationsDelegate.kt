/*
 * Turns product warnings into warning-status NotificationData on its own NotificationController
 * and exposes that controller's state as notifications. Each warning call launches a coroutine on
 * a main-thread scope to set the data. Two warnings use string resources, and the time-restricted
 * warning uses the text the caller passes in.
 */
package com.renmero.mobile.android.feature.product.ui

import android.content.res.Resources
import com.renmero.mobile.android.core.ui.salt.legacy.notification.NotificationData
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationController
import com.renmero.mobile.android.feature.product.R
import com.renmero.mobile.android.lib.product.ui.ProductNotifications
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

class ProductNotificationsDelegate(
    private val resources: Resources,
) : ProductNotifications {
    /**
     * Dispatchers.Main.immediate runs the launched block at once when called on the main thread.
     * SupervisorJob keeps one failed launch from cancelling the scope for later calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val notificationController = NotificationController()

    override fun noAlternativesClicked() {
        scope.launch {
            notificationController.setData(
                status = NotificationData.Status.WARNING,
                text = resources.getText(R.string.no_alternatives_warning),
            )
        }
    }

    override fun onMaxQuantity() {
        scope.launch {
            notificationController.setData(
                status = NotificationData.Status.WARNING,
                text = resources.getText(R.string.max_quantity_warning),
            )
        }
    }

    override fun onTimeRestricted(timeRestrictedToastText: String) {
        scope.launch {
            notificationController.setData(
                status = NotificationData.Status.WARNING,
                text = timeRestrictedToastText,
            )
        }
    }

    /**
     * Observed by ProductNotificationsObserverDelegate.
     */
    override val notifications: StateFlow<NotificationData?> = notificationController.stateFlow
}
