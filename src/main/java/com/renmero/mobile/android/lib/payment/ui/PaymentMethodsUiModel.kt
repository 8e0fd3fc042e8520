package com.renmero.mobile.android.lib.payment.ui

/**
 * The payment methods of a placed order as the confirmation and order details screens show them
 * (handed to MultiPaymentMethod).
 */
data class PaymentMethodsUiModel(
    val paymentMethods: List<PaymentItem>,
)
