/*
 * Declares checkout as a suspending call whose Result carries either an outcome or a failure, both
 * drawn from one sealed hierarchy.
 */
package com.renmero.mobile.android.lib.checkout.usecase

import com.renmero.mobile.android.core.common.domain.model.ExternalAddress
import com.renmero.mobile.android.core.util.archcomponents.result.Result

internal interface CheckoutUseCase {

    suspend fun execute(
        shippingGroupType: String?,
        isCheckedOut: Boolean,
        checkoutRestrictions: List<ExternalAddress>?,
    ): Result<CheckoutOutcome, CheckoutOutcome.CheckoutFailure>

    /**
     * Failures subclass CheckoutOutcome, so the success side of Result could also hold one.
     */
    sealed class CheckoutOutcome {

        sealed class CheckoutFailure : CheckoutOutcome() {

            data class FailedPayments(val failedPayments: List<String>) : CheckoutFailure()

            data object BasketBelowThreshold : CheckoutFailure()

            data object EmptyBasket : CheckoutFailure()

            data object InvalidSlot : CheckoutFailure()

            /**
             * Only this failure wraps an exception.
             */
            data class UnknownFailure(val throwable: Throwable) : CheckoutFailure()
        }

        sealed class CheckoutNavigation : CheckoutOutcome() {

            data object ShowSlotBooking : CheckoutNavigation()

            data object ShowCheckoutWalk : CheckoutNavigation()
        }
    }
}
