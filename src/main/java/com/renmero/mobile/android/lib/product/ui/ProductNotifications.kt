package com.renmero.mobile.android.lib.product.ui

import com.renmero.mobile.android.core.ui.salt.legacy.notification.NotificationData
import kotlinx.coroutines.flow.StateFlow

/**
 * Product warnings of a screen (no alternatives, most quantity reached, time restricted), shown as
 * notifications that [ProductNotificationsObserver] displays.
 */
interface ProductNotifications {
    val notifications: StateFlow<NotificationData?>

    fun noAlternativesClicked()

    fun onMaxQuantity()

    fun onTimeRestricted(timeRestrictedToastText: String)
}
