/*
 * Signals that finishing a payment challenge produced a checkout result other than a completed
 * one, and puts that result's class name in the message.
 */
package com.renmero.mobile.android.feature.paymentprovider.challenge

import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult

class ChallengeCompletionException(result: CheckoutResult) :
    IllegalStateException(
        "Challenge completion returned ${result::class.simpleName}" +
            " instead of a completed checkout",
    )
