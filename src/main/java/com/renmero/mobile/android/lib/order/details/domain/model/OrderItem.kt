package com.renmero.mobile.android.lib.order.details.domain.model

import com.renmero.mobile.android.core.common.domain.model.ProductItem

/**
 * A product line of a placed order: how many were delivered as ordered, substituted, missing and
 * returned, the product itself and the substitutes offered for it.
 */
data class OrderItem(
    val baseQuantity: Int,
    val substitutedQuantity: Int,
    val missingQuantity: Int,
    val returnedQuantity: Int,
    val product: ProductItem,
    val substitutes: List<OrderItemOption>,
) {
    /**
     * A substitute offered for an order line, with its quantity and whether the customer accepted
     * it.
     */
    data class OrderItemOption(
        val quantity: Int,
        val proposalAccepted: Boolean,
        val product: ProductItem,
    )
}
