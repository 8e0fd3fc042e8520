/*
 * Holds visibility, loading and details for the payment checks modal; it starts hidden, not
 * loading, with no details.
 */
package com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose

import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentChecksDetails

data class PaymentChecksModalState(
    val visible: Boolean = false,
    val loading: Boolean = false,
    val details: PaymentChecksDetails? = null,
)
