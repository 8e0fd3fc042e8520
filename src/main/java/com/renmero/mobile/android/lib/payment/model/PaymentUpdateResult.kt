/*
 * Sealed results of payment updates: a payment id, a failure, a token with a PSP session, or the
 * data for a web form.
 */
package com.renmero.mobile.android.lib.payment.model

import com.renmero.mobile.android.core.common.domain.model.payments.PspSession

/**
 * Outcome of a payment update. Failure carries the thrown failure as a value.
 */
sealed class PaymentUpdateResult {

    data class UpdatePaymentResultResponse(val paymentId: String) : PaymentUpdateResult()

    data class Failure(val cause: Throwable) : PaymentUpdateResult()

    data class UpdatePaymentSessionResponse(val paramToken: String, val pspSession: PspSession) : PaymentUpdateResult()

    /**
     * Holds the PSP web page URL, the success parameter, and the redirect targets for success,
     * error and cancellation.
     */
    data class UpdatePaymentFormResponse(
        val pspWebUrl: String,
        val successRedirect: String,
        val successParam: String,
        val errorRedirect: String,
        val cancelledRedirect: String
    ) : PaymentUpdateResult()
}
