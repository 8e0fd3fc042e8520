package com.renmero.mobile.android.lib.product.ui

import androidx.fragment.app.Fragment

/**
 * Shows the notifications of a [ProductNotifications] in a fragment while its view lives.
 */
interface ProductNotificationsObserver {
    fun observeNotifications(fragment: Fragment, productNotification: ProductNotifications)
}
