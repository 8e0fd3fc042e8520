package com.renmero.mobile.android.feature.orderdetails.navigation

import androidx.fragment.app.Fragment

/**
 * Returns from order details to the orders list that the given fragment was opened from.
 */
interface OrderDetailsToOrdersFragmentLauncher {
    fun navigateToOrders(fragment: Fragment)
}
