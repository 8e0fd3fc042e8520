/*
 * Lists the states of the payment update flow as a sealed hierarchy, so a when expression over it
 * can be checked for exhaustiveness. Every state is a singleton object except SelectPaymentMethod,
 * which carries the chosen PaymentMethod from UpdateFailedPaymentState.
 */
package com.renmero.mobile.android.feature.updatepayment.ui

import com.renmero.mobile.android.feature.updatepayment.ui.UpdateFailedPaymentState.PaymentMethod

internal sealed class UpdatePaymentState {
    object Idle : UpdatePaymentState()
    object Loading : UpdatePaymentState()
    object PaymentUpdated : UpdatePaymentState()
    object Failed : UpdatePaymentState()
    object Retrying : UpdatePaymentState()
    object Cancelled : UpdatePaymentState()
    object Dismissed : UpdatePaymentState()
    object Completed : UpdatePaymentState()

    data class SelectPaymentMethod(val paymentMethod: PaymentMethod) : UpdatePaymentState()
    object Submitting : UpdatePaymentState()
    object Closed : UpdatePaymentState()
    object ConfirmPayment : UpdatePaymentState()
    object ChallengeStarted : UpdatePaymentState()
    object WebChallengeStarted : UpdatePaymentState()
    object AddPaymentMethod : UpdatePaymentState()
}
