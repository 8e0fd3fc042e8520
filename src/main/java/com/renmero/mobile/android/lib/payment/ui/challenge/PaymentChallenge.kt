/*
 * Defines the parcelable challenges a payment flow can pass on: a PSP web 3DS challenge, or a
 * Braintree challenge carrying its session and token.
 */
package com.renmero.mobile.android.lib.payment.ui.challenge

import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.payments.PspSession
import kotlinx.parcelize.Parcelize

interface PaymentChallenge : Parcelable {

    @Parcelize
    data class PspWeb3DSChallenge(
        val challenge: com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge,
    ) : PaymentChallenge

    @Parcelize
    data class BraintreeChallenge(
        val pspSession: PspSession,
        val paramToken: String,
    ) : PaymentChallenge
}
