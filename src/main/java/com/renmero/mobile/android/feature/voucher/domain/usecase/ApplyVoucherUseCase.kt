/*
 * Applies a voucher code to the basket and returns the refreshed checkout summary. applyVouchers
 * runs the work inside the basket action runner, and applyVoucherRouted picks one of two
 * repository calls based on the checkout summary rearchitecture flag. On success, the summary's
 * region is passed to the region change listener. On failure, errors other than ApiException go to
 * the basket error handler, and an ApiException is left for the caller to read from the returned
 * result.
 */
package com.renmero.mobile.android.feature.voucher.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.onFailure
import com.renmero.mobile.android.core.util.archcomponents.result.onSuccess
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.feature.voucher.data.VoucherCheckoutUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketErrorHandler
import com.renmero.mobile.android.lib.basket.domain.usecase.RunBasketActionUseCase
import com.renmero.mobile.android.lib.common.regionchange.RegionChangeListener
import com.renmero.mobile.android.lib.voucher.domain.VoucherApplyRepository
import java.util.UUID
import javax.inject.Inject

internal class ApplyVoucherUseCase @Inject constructor(
    private val voucherRepository: VoucherCheckoutUseCase,
    private val basketUseCase: RunBasketActionUseCase,
    private val errorHandler: BasketErrorHandler,
    private val regionChangeHandler: RegionChangeListener,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase
) : VoucherApplyRepository {

    /**
     * pageViewId is sent as the analytics action id and voucherId as the voucher code, while
     * marketingConsentsProvided is forwarded as the GDPR consent value, which may be null.
     */
    override suspend fun applyVouchers(
        pageViewId: UUID?,
        voucherId: String,
        marketingConsentsProvided: Boolean?,
        paymentCheckIds: List<String>?
    ): Result<CheckoutSummaryData, Throwable> = basketUseCase.runAction {
        // The flag is read again on every call, so a change to it takes effect on the next apply.
        applyVoucherRouted(
            pageViewId = pageViewId,
            voucherId = voucherId,
            marketingConsentsProvided = marketingConsentsProvided,
            paymentCheckIds = paymentCheckIds
        )
            .onSuccess { checkoutSummary -> regionChangeHandler.applyRegionChange(checkoutSummary.region, false, false) }
            .onFailure { error ->
                when (error) {
                    is ApiException -> Unit
                    else -> errorHandler.handleError(error)
                }
            }
    }

    // Uses the rearchitected checkout summary call when its feature flag is on
    private suspend fun applyVoucherRouted(
        pageViewId: UUID?,
        voucherId: String,
        marketingConsentsProvided: Boolean?,
        paymentCheckIds: List<String>?
    ) = if (isFeatureEnabledUseCase(FeatureFlag.CHECKOUT_SUMMARY_REARCHITECTURE)) {
        // The newer call takes no payment check IDs, so paymentCheckIds is dropped on this path.
        voucherRepository.addVoucherV3AndCheckout(
            analyticsActionId = pageViewId,
            code = voucherId,
            gdprConsent = marketingConsentsProvided
        )
    } else {
        // A null paymentCheckIds list is sent as an empty list here.
        voucherRepository.addVoucherAndCheckout(
            analyticsActionId = pageViewId,
            code = voucherId,
            gdprConsent = marketingConsentsProvided,
            paymentCheckIds = paymentCheckIds.orEmpty()
        )
    }
}
