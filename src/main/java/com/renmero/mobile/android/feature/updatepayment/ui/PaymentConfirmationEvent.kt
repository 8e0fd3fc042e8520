package com.renmero.mobile.android.feature.updatepayment.ui

/** What the payment confirmation screen asks of its view model. */
sealed interface PaymentConfirmationEvent {
    /** Load the failed payments again after an error. */
    data object Retry : PaymentConfirmationEvent

    /** The dismiss button was tapped: go on to its target. */
    data class DismissButtonClicked(val navTarget: PaymentConfirmationState.Destination) : PaymentConfirmationEvent
}
