/*
 * Summarises recent orders: two counts, upcoming orders, and the latest scratched and delivered
 * orders, each possibly null.
 */
package com.renmero.mobile.android.lib.order.history.domain.model

import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder

data class RecentOrders(
    val totalOrderCount: Int,
    val deliveredOrdersCount: Int,
    val upcomingOrders: List<PlacedOrder>,
    val mostRecentScratchedOrder: PlacedOrder?,
    val mostRecentDeliveredOrder: PlacedOrder?
)
