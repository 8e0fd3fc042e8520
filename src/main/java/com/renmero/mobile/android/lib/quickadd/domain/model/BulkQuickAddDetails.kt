/*
 * Bundles the target order, an order count and the cart details for one bulk quick-add.
 */
package com.renmero.mobile.android.lib.quickadd.domain.model

internal data class BulkQuickAddDetails(
    val order: Order,
    val ordersNumber: Int,
    val bulkQuickAddCartDetails: BulkQuickAddCartDetails,
)
