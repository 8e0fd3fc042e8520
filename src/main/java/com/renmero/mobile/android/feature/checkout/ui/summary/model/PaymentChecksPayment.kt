package com.renmero.mobile.android.feature.checkout.ui.summary.model

import com.renmero.mobile.android.core.common.domain.model.checkout.SimplifiedPaymentChecks
import com.renmero.mobile.android.feature.checkout.ui.model.AppliedSimplePaymentCheckUI as PaymentCheckState

data class PaymentChecksPayment(
    val paymentChecksEnabled: Boolean,
    val paymentChecks: SimplifiedPaymentChecks,
    val redeemedUI: List<PaymentCheckState>,
) {
    // Display flags derived from the applied and user-owned checks.
    private val hasOwnedChecks = paymentChecks.userOwnedChecks?.notRedeemable?.isNotEmpty() == true
    private val hasRedeemedUI = paymentChecks.applied.isNotEmpty()
    val showNoChecks = paymentChecksEnabled && paymentChecks.applied.isEmpty()
    /**
     * True only when checks are enabled, none are applied, and the user owns at least one
     * non-redeemable check.
     */
    val showNoChecksWithOwned = paymentChecksEnabled && hasOwnedChecks && paymentChecks.applied.isEmpty()
    /** The payment checks row is shown whenever checks are enabled: applied checks or the no-checks text. */
    fun isShown(): Boolean = paymentChecksEnabled
}
