package com.renmero.mobile.android.feature.quickadd.ui.orders

/**
 * What the orders step of quick add shows: loading, the orders to choose from, or an error. An
 * error has a title, an optional message, and whether a retry is offered.
 */
sealed class OrdersDestination {

    object Loading : OrdersDestination()

    data class SuccessState(val orders: List<OrderItem>) : OrdersDestination()

    /** The error shown as a banner over the order list. */
    data class SelectOrderErrorState(
        val title: String,
        val message: String? = null,
        val enableRetry: Boolean = false,
    ) : OrdersDestination()

    /** The error that replaces the order list. */
    data class ErrorState(
        val title: String,
        val message: String? = null,
        val enableRetry: Boolean = false,
    ) : OrdersDestination()
}
