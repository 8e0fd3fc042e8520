/*
 * Decides on the IO dispatcher whether checkout may go ahead and, if so, which screen comes next.
 * When the failed-payments flag is on, stored payment cards are fetched first, and any card blocks
 * a user who is not yet checked out. Next the caller's restrictions are checked and the order is
 * fetched for the shipping group, and the restrictions and delivery in that order pick the final
 * outcome. A failed card fetch or order fetch becomes UnknownFailure carrying its error.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.ExternalAddress
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.asFailure
import com.renmero.mobile.android.core.util.archcomponents.result.asSuccess
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.basket.domain.usecase.toExternalAddresses
import com.renmero.mobile.android.lib.basket.domain.usecase.ClearBasketUseCase
import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutApi
import com.renmero.mobile.android.lib.checkout.usecase.CheckoutUseCase
import com.renmero.mobile.android.lib.payment.data.PaymentDataSource
import com.renmero.mobile.core.basket.domain.model.hasEmptyBasket
import com.renmero.mobile.core.basket.domain.model.hasInvalidSlot
import com.renmero.mobile.core.basket.domain.model.isEmptyList
import com.renmero.mobile.core.basket.domain.model.lacksNotReachedThreshold
import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class CheckoutValidationUseCase @Inject constructor(
    private val checkoutApi: CheckoutApi,
    private val paymentRepository: PaymentDataSource,
    private val basketUseCase: ClearBasketUseCase,
    private val featureFlagUseCase: IsFeatureEnabledUseCase,
    private val coroutineDispatchers: AppCoroutinesDispatchers,
) : CheckoutUseCase {

    override suspend fun execute(shippingGroupType: String?, isCheckedOut: Boolean, checkoutRestrictions: List<ExternalAddress>?): Result<CheckoutUseCase.CheckoutOutcome, CheckoutUseCase.CheckoutOutcome.CheckoutFailure> = withContext(coroutineDispatchers.io) {
        // With the flag off, the result is an empty success, so the failed-payments branch cannot
        // trigger.
        val paymentResult = if (featureFlagUseCase(FeatureFlag.FAILED_PAYMENTS_PREVENT_CHECKOUT)) {
            paymentRepository.getPaymentCards()
        } else {
            emptyList<Nothing>().asSuccess()
        }

        when (val result = paymentResult) {
            is Result.Success -> {
                // For example, one returned card with isCheckedOut false yields FailedPayments
                // holding that list, while the same card with isCheckedOut true moves on to the
                // restriction checks.
                if (result.data.isNotEmpty() && !isCheckedOut) {
                    CheckoutUseCase.CheckoutOutcome.CheckoutFailure.FailedPayments(result.data).asFailure()
                } else {
                    // The comparison with true holds only when restrictions are non-null and
                    // lacksNotReachedThreshold returns false. Null restrictions skip both early
                    // checks, and return@withContext ends the whole execute call with the failure.
                    if (checkoutRestrictions?.lacksNotReachedThreshold()?.not() == true) {
                        return@withContext CheckoutUseCase.CheckoutOutcome.CheckoutFailure.BasketBelowThreshold.asFailure()
                    }
                    if (checkoutRestrictions?.hasEmptyBasket() == true) {
                        return@withContext CheckoutUseCase.CheckoutOutcome.CheckoutFailure.EmptyBasket.asFailure()
                    }
                    fetchCheckout(shippingGroupType)
                }
            }
            is Result.Failure -> CheckoutUseCase.CheckoutOutcome.CheckoutFailure.UnknownFailure(result.error).asFailure()
        }
    }

    private suspend fun fetchCheckout(groupType: String?): Result<CheckoutUseCase.CheckoutOutcome, CheckoutUseCase.CheckoutOutcome.CheckoutFailure> {
        // A null group type throws IllegalArgumentException here rather than producing a Failure
        // result.
        requireNotNull(groupType)

        val orderResult = checkoutApi.fetchOrder(groupType)

        (orderResult as? Result.Success)?.data?.run {
            // The basket use case runs with false on every successful fetch, before the
            // restrictions are read, so it happens even when the outcome below is a failure.
            basketUseCase.execute(false)
        }

        return when (val result = orderResult) {
            is Result.Success -> {
                val constraints = result.data.checkoutRestrictions.toExternalAddresses()
                // The first matching branch wins: threshold, then empty basket, then invalid slot,
                // then restrictions where isEmptyList is false alongside a delivery. Otherwise the
                // delivery decides navigation; for example, no delivery gives ShowSlotBooking.
                when {
                    constraints.lacksNotReachedThreshold().not() ->
                        CheckoutUseCase.CheckoutOutcome.CheckoutFailure.BasketBelowThreshold.asFailure()
                    constraints.hasEmptyBasket() ->
                        CheckoutUseCase.CheckoutOutcome.CheckoutFailure.EmptyBasket.asFailure()
                    constraints.hasInvalidSlot() ->
                        CheckoutUseCase.CheckoutOutcome.CheckoutFailure.InvalidSlot.asFailure()
                    !constraints.isEmptyList() && result.data.delivery != null ->
                        CheckoutUseCase.CheckoutOutcome.CheckoutFailure.UnknownFailure(
                            IllegalStateException("Delivery is not null but canCheckout is false!"),
                        ).asFailure()
                    result.data.delivery != null -> CheckoutUseCase.CheckoutOutcome.CheckoutNavigation.ShowCheckoutWalk.asSuccess()
                    else -> CheckoutUseCase.CheckoutOutcome.CheckoutNavigation.ShowSlotBooking.asSuccess()
                }
            }
            is Result.Failure -> CheckoutUseCase.CheckoutOutcome.CheckoutFailure.UnknownFailure(result.error).asFailure()
        }
    }
}
