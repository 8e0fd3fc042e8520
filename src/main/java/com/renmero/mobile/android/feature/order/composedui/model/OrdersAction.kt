package com.renmero.mobile.android.feature.order.composedui.model

/**
 * What the update-failed-payment flow hands back to the orders screen: the customer retried the
 * payment with the same method, or changed the method.
 */
sealed class OrdersAction {
    data object OnRetryPaymentAccepted : OrdersAction()
    data object OnRetryPaymentChanged : OrdersAction()
}
