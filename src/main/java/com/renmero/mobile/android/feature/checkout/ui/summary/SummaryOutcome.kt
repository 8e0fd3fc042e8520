/*
 * Models the results of submitting the checkout summary: a completed order with its group name, a
 * payment challenge to resolve, or one of several failures. Because Failure is itself sealed, a
 * when can handle all failures in one branch or each kind on its own.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult.Complete as CheckoutOrder
import com.renmero.mobile.android.lib.checkout.ui.challenge.PaymentChallenge

sealed interface SummaryOutcome {

    data class Completed(
        val result: CheckoutOrder,
        val checkoutGroupName: String?,
    ) : SummaryOutcome

    data class Challenge(
        val challenge: PaymentChallenge
    ) : SummaryOutcome

    sealed interface Failure : SummaryOutcome {

        data object CartRestrictions : Failure

        data class MinimumSpendNotReached(
            val checkoutGroupType: String?,
        ) : Failure

        data object SlotNotDeliverable : Failure

        data object CheckoutRestrictions : Failure

        data object GiftCardValidation : Failure

        data class Generic(val message: String) : Failure
    }
}
