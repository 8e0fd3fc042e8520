/*
 * Closed set of ways a payment attempt can end: cancelled, or success or failure through Braintree
 * or a PSP web page, each Parcelable through @Parcelize.
 */
package com.renmero.mobile.android.core.common.ui.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface PaymentOutcome : Parcelable {

    @Parcelize
    data object Cancelled : PaymentOutcome

    @Parcelize
    data class BraintreeSuccess(val nonce: String, val frictionless: Boolean) : PaymentOutcome

    @Parcelize
    data class BraintreeFailed(val message: String) : PaymentOutcome

    @Parcelize
    data class PspWebSuccess(val psp: String, val resultToken: String) : PaymentOutcome

    /**
     * Failure carries a PaymentSelection rather than a message.
     */
    @Parcelize
    data class PspWebFailed(val errorType: PaymentSelection) : PaymentOutcome
}
