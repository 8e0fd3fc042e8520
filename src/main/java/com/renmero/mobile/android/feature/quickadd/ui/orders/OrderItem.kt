package com.renmero.mobile.android.feature.quickadd.ui.orders

/**
 * An order the customer can add to, with its delivery date text and whether it is the selected one.
 */
data class OrderItem(
    val orderId: String,
    val date: String,
    val isSelected: Boolean,
)
