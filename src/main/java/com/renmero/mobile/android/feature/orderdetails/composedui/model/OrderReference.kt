package com.renmero.mobile.android.feature.orderdetails.composedui.model

/**
 * The order id as shown on the order details screen: the id, its label text and the text read
 * out by accessibility services.
 */
data class OrderReference(
    val orderId: String,
    val text: String,
    val accessibilityText: String,
)
