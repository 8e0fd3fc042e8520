package com.renmero.mobile.android.feature.orderdetails.composedui.model

/**
 * The tabs of the order details screen, in display order.
 */
enum class OrderDetailsTab {
    ORDER_DETAILS,
    ORDER_AGAIN,
}
