/*
 * Pairs a payment check with the label shown for it.
 */
package com.renmero.mobile.android.feature.checkout.ui.model

import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentCheck

data class PaymentCheckUI(
    val paymentCheck: PaymentCheck,
    val label: String,
)
