/*
 * Contract for opening the order list from an OrderListParams value.
 */
package com.renmero.mobile.android.feature.order.navigation

import com.renmero.mobile.android.lib.order.history.navigation.OrderListParams

interface OrderListLauncher {
    fun openOrderList(params: OrderListParams)

}
