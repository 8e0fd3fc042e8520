/*
 * Outcomes of adding a payment method: added, failed or cancelled, carrying no data.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment

sealed class AddPaymentResult {
    data object PaymentMethodAdded : AddPaymentResult()
    data object AddPaymentFailed : AddPaymentResult()
    data object Cancelled : AddPaymentResult()
}
