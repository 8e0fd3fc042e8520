package com.renmero.mobile.android.lib.order.details.domain.model

/**
 * A substitute product of a receipt line with its status.
 */
data class OrderItem2(
    val product: ReceiptProductItem,
    val status: OrderStatus2,
)
