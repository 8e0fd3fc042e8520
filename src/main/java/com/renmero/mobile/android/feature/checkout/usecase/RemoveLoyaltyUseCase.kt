/*
 * Removes a loyalty card inside the basket action runner and reacts to the outcome. A feature flag
 * picks the repository call. On success, the region from the returned summary data is applied
 * through the region change listener. On failure, the error goes to the basket error handler. In
 * both cases the same result is returned to the caller.
 */
package com.renmero.mobile.android.feature.checkout.usecase

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.logBreadcrumb
import com.renmero.mobile.android.feature.checkout.model.loyalty.LoyaltyRepository
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketErrorHandler
import com.renmero.mobile.android.lib.basket.domain.usecase.RunBasketActionUseCase
import com.renmero.mobile.android.lib.common.regionchange.RegionChangeListener
import com.renmero.mobile.android.lib.loyalty.domain.usecase.LoyaltyCardUseCase
import java.util.UUID
import timber.log.Timber
import javax.inject.Inject

class RemoveLoyaltyUseCase @Inject constructor(
    private val basketUseCase: RunBasketActionUseCase,
    private val errorHandler: BasketErrorHandler,
    private val loyaltyRepository: LoyaltyRepository,
    private val regionChangeNotifier: RegionChangeListener,
    private val isFeatureEnabled: IsFeatureEnabledUseCase
) : LoyaltyCardUseCase {

    override suspend fun fetchForId(id: UUID): Result<CheckoutSummaryData, Throwable> {
        // This breadcrumb is written before runAction, so it is logged even if the action never
        // produces a result.
        Timber.logBreadcrumb("loyalty: removal started")
        return basketUseCase.runAction {
            // The side effects run inside also, so the result returned from the block is the
            // repository result, not a changed copy.
            removeLoyaltyByFlag(id).also { result ->
                if (result is Result.Success) {
                    Timber.logBreadcrumb("loyalty: removal success")
                    // Other region change options keep their defaults
                    regionChangeNotifier.applyRegionChange(result.value.region, false, false)
                }
                if (result is Result.Failure) {
                    Timber.logBreadcrumb("loyalty: removal failed")
                    errorHandler.handleError(result.error)
                }
            }
        }
    }

    private suspend fun removeLoyaltyByFlag(id: UUID): Result<CheckoutSummaryData, Throwable> {
        return if (isFeatureEnabled(FeatureFlag.CHECKOUT_SUMMARY_REARCHITECTURE)) {
            // With the flag on, the card with the given id is removed; with it off,
            // syncLoyaltyCards runs and the id is not used.
            loyaltyRepository.removeLoyaltyCard(id)
        } else {
            loyaltyRepository.syncLoyaltyCards()
        }
    }
}
