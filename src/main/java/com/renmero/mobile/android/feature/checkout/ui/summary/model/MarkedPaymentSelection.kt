/*
 * Pairs a possibly null payment method details key with a selection state.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.model

import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentMethodDetails

data class MarkedPaymentSelection(
    val optionKey: PaymentMethodDetails?,
    val intent: SelectionState,
)
