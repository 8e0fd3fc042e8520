/*
 * Describes the two kinds of challenge: a web 3-D Secure page with its display options, or a
 * Braintree flow carrying the PSP session and token.
 */
package com.renmero.mobile.android.feature.paymentprovider.challenge

import com.renmero.mobile.android.core.common.domain.model.payments.PspSession
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge

sealed interface PaymentChallengeInput {

    /**
     * By default DOM storage and the extra web view security are off, and the user can close the
     * screen.
     */
    data class PspWeb3DSInput(
        val challenge: PspWeb3DSChallenge,
        val isDomStorageEnabled: Boolean = false,
        val canClose: Boolean = true,
        val additionalWebViewSecurity: Boolean = false,
        val isGooglePayEnabled: Boolean = false,
        val toolbarTitleRes: Int? = null,
    ) : PaymentChallengeInput

    /**
     * paramToken is passed on when the Braintree flow succeeds.
     */
    data class BraintreeInput(
        val pspSession: PspSession,
        val paramToken: String,
    ) : PaymentChallengeInput
}
