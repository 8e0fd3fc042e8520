package com.renmero.mobile.android.lib.orderdetails.ui.model

/**
 * Settings of the order details screen.
 */
interface OrderDetailsConfig {
    fun isQuickAddEnabled(): Boolean
}
