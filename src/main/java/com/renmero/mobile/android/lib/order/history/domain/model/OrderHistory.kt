package com.renmero.mobile.android.lib.order.history.domain.model

import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder

/**
 * The recent orders: how many there are in all and how many were delivered, every upcoming order,
 * and the latest scratched and latest delivered order, if any.
 */
data class OrderHistory(
    val totalCount: Int,
    val deliveredCount: Int,
    val upcomingOrders: List<PlacedOrder>,
    val scratchedOrder: PlacedOrder?,
    val deliveredOrder: PlacedOrder?,
) {
    fun count(): Int = totalCount
}
