/*
 * Events the sheet collects from its view model; closing carries a nullable check forwarded to
 * onRedeem.
 */
package com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose

import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentCheck

sealed interface PaymentChecksAction {
    data class ClosePaymentChecks(
        val paymentCheck: PaymentCheck?,
    ) : PaymentChecksAction
}
