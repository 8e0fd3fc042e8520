package com.renmero.mobile.android.feature.order.composedui.model

/**
 * What the orders screen hands to OrdersViewModel.onAction: loading and refreshing the list, the
 * empty and error states, a click on an order card or on its action, and a click on the content
 * block.
 */
sealed class OrderEvent {
    data object Load : OrderEvent()
    data object PullToRefresh : OrderEvent()
    data object ShowEmptyState : OrderEvent()
    data object Reload : OrderEvent()
    data class OrderCardClick(val orderId: String) : OrderEvent()
    data class OrderAction(val orderId: String) : OrderEvent()
    data object ShowError : OrderEvent()
    data object ContentBlockClick : OrderEvent()
    data object ForceRefresh : OrderEvent()
}
