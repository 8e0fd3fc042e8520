/*
 * Removes a voucher from the basket and returns the refreshed checkout summary, writing breadcrumb
 * logs at start, success and failure. removeVouchers logs first, then runs removeVoucherRouted
 * inside the basket action runner. The routed call picks the V2 or the older repository call based
 * on the checkout summary rearchitecture flag. On success, the summary's region goes to the region
 * change listener, and every failure, API errors included, goes to the basket error handler.
 */
package com.renmero.mobile.android.feature.voucher.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.logBreadcrumb
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.onFailure
import com.renmero.mobile.android.core.util.archcomponents.result.onSuccess
import com.renmero.mobile.android.feature.voucher.data.VoucherCheckoutUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketErrorHandler
import com.renmero.mobile.android.lib.basket.domain.usecase.RunBasketActionUseCase
import com.renmero.mobile.android.lib.common.regionchange.RegionChangeListener
import com.renmero.mobile.android.lib.voucher.domain.VoucherRemoveRepository
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

internal class RemoveVoucherUseCase @Inject constructor(
    private val voucherRepository: VoucherCheckoutUseCase,
    private val basketUseCase: RunBasketActionUseCase,
    private val errorHandler: BasketErrorHandler,
    private val regionChangeHandler: RegionChangeListener,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase
) : VoucherRemoveRepository {

    override suspend fun removeVouchers(
        pageViewId: UUID?,
        voucherId: String,
        paymentCheckIds: List<String>?
    ): Result<CheckoutSummaryData, Throwable> {
        Timber.logBreadcrumb("voucher: removal started")
        return basketUseCase.runAction {
            removeVoucherRouted(pageViewId = pageViewId, voucherId = voucherId, paymentCheckIds = paymentCheckIds)
                .onSuccess { checkoutSummary ->
                    Timber.logBreadcrumb("voucher: removal success")
                    // Both boolean arguments are passed as false, the same as when a voucher is
                    // applied.
                    regionChangeHandler.applyRegionChange(checkoutSummary.region, false, false)
                }
                .onFailure { error ->
                    Timber.logBreadcrumb("voucher: removal failed")
                    // Unlike applying, removal does not exempt ApiException, so every error
                    // reaches the handler.
                    errorHandler.handleError(error)
                }
        }
    }

    // Uses the rearchitected checkout summary call when its feature flag is on
    private suspend fun removeVoucherRouted(
        pageViewId: UUID?,
        voucherId: String,
        paymentCheckIds: List<String>?
    ) = if (isFeatureEnabledUseCase(FeatureFlag.CHECKOUT_SUMMARY_REARCHITECTURE)) {
        // The V2 call takes no payment check IDs, so they are ignored when the flag is on.
        voucherRepository.removeVoucherV2AndCheckout(
            analyticsActionId = pageViewId,
            voucherId = voucherId
        )
    } else {
        // A null paymentCheckIds list is sent as an empty list.
        voucherRepository.removeVoucherAndCheckout(
            analyticsActionId = pageViewId,
            voucherId = voucherId,
            paymentCheckIds = paymentCheckIds.orEmpty()
        )
    }
}
