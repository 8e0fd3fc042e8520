/*
 * Loads the checkout summary inside the basket action runner, choosing between two repository
 * calls by a feature flag, and acts on the outcome before handing it back. A success applies the
 * region carried by the loaded summary, and a failure passes its error to the basket error
 * handler. Breadcrumbs are logged at start, success and failure, so the log shows where a load
 * stopped.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.logBreadcrumb
import com.renmero.mobile.android.feature.checkout.place.model.PlaceCheckoutRepository
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketErrorHandler
import com.renmero.mobile.android.lib.basket.domain.usecase.RunBasketActionUseCase
import com.renmero.mobile.android.lib.checkout.usecase.RemoveItemUseCase
import com.renmero.mobile.android.lib.common.regionchange.RegionChangeListener
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

internal class CheckoutLoadUseCase @Inject constructor(
    private val basketRepository: RunBasketActionUseCase,
    private val basketUseCase: BasketErrorHandler,
    private val checkoutStateHolder: PlaceCheckoutRepository,
    private val regionChange: RegionChangeListener,
    private val featureFlagUseCase: IsFeatureEnabledUseCase,
) : RemoveItemUseCase {

    override suspend fun removeItem(pageViewId: UUID, paymentCheckId: String?, fetchAllocatedPaymentChecks: Boolean): Result<CheckoutSummaryData, Throwable> {
        Timber.logBreadcrumb("checkout: loading started")
        // The fetch and both outcome reactions run inside the block given to runAction, and
        // whatever that call returns is what the caller receives.
        return basketRepository.runAction {
            (fetchCheckoutByFlag(pageViewId, paymentCheckId, fetchAllocatedPaymentChecks) as Result<CheckoutSummaryData, Throwable>)
                .also {
                    if (it is Result.Success) {
                        Timber.logBreadcrumb("checkout: loading success")
                        regionChange.applyRegionChange(it.value.region, false, false)
                    }
                    if (it is Result.Failure) {
                        Timber.logBreadcrumb("checkout: loading failed")
                        basketUseCase.handleError(it.error)
                    }
                }
        }
    }

    /**
     * Arguments are passed by position, so pageViewId arrives as orderId, paymentCheckId as
     * clientVersion and fetchAllocatedPaymentChecks as isFromExternalPayment; with the flag on,
     * only the id reaches the repository.
     */
    private suspend fun fetchCheckoutByFlag(orderId: UUID, clientVersion: String?, isFromExternalPayment: Boolean) =
        if (featureFlagUseCase(FeatureFlag.CHECKOUT_SUMMARY_REARCHITECTURE)) {
            checkoutStateHolder.deleteItem(orderId)
        } else {
            checkoutStateHolder.updateItem(
                orderId,
                clientVersion,
                isFromExternalPayment,
            )
        }
}
