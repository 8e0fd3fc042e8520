package com.renmero.mobile.android.lib.checkout.usecase

internal interface CheckoutUseCase {

    suspend fun execute(
        basketId: String,
        isMobileTimeSlot: Boolean,
        adjustPaymentsBy: List<PaymentGroupAdjustment>,
    ): CheckoutOutcome

    /**
     * An exhaustive when over CheckoutOutcome must handle both sealed branches, so adding a case
     * to either forces every such when to cover it.
     */
    sealed class CheckoutOutcome {

        sealed class CheckoutFailure : CheckoutOutcome() {

            data class FailedPayments(val failedPayments: List<FailedPayment>) : CheckoutFailure()

            data object BasketBelowThreshold : CheckoutFailure()

            data object EmptyBasket : CheckoutFailure()

            data object InvalidSlot : CheckoutFailure()

            data class Unknown(val throwable: Throwable) : CheckoutFailure()
        }

        sealed class CheckoutNavigation : CheckoutOutcome() {

            data object ShowSlotBooking : CheckoutNavigation()

            data object ShowCheckoutWalk : CheckoutNavigation()
        }
    }
}
