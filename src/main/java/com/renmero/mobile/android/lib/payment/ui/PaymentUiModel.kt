package com.renmero.mobile.android.lib.payment.ui

/** The payment lines of an order as shown: methods, labels and notices, in order. Never empty. */
data class PaymentUiModel(
    val items: List<PaymentItem>,
)
