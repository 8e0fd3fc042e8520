/*
 * Pairs the selected order item with the list of order items.
 */
package com.renmero.mobile.android.feature.quickadd.ui.summary

import com.renmero.mobile.android.feature.quickadd.ui.orders.OrderItem

data class QuickAddSummaryViewOrdersData(
    val selectedOrder: OrderItem,
    val orders: List<OrderItem>,
)
