/*
 * Wraps an applied payment check with its display label and a removal-in-progress flag, false by
 * default.
 */
package com.renmero.mobile.android.feature.checkout.ui.model

import com.renmero.mobile.android.core.common.domain.model.checkout.AppliedPaymentCheck

data class AppliedSimplePaymentCheckUI(
    val paymentCheck: AppliedPaymentCheck,
    val label: String,
    val isRemovingPaymentCheck: Boolean = false,
)
