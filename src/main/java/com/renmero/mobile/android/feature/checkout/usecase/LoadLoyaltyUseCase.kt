/*
 * Loads loyalty data for checkout inside the basket action runner. A feature flag decides which
 * repository call produces the summary data. A failure goes to the basket error handler and is
 * still returned, so callers see the same result either way.
 */
package com.renmero.mobile.android.feature.checkout.usecase

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.checkout.model.loyalty.LoyaltyRepository
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketErrorHandler
import com.renmero.mobile.android.lib.basket.domain.usecase.RunBasketActionUseCase
import java.util.UUID
import javax.inject.Inject

class LoadLoyaltyUseCase @Inject constructor(
    private val basketUseCase: RunBasketActionUseCase,
    private val errorHandler: BasketErrorHandler,
    private val loyaltyRepository: LoyaltyRepository,
    private val isFeatureEnabled: IsFeatureEnabledUseCase
) {
    /**
     * The error is handled inside the block passed to runAction, and also returns the untouched
     * result, so it becomes the value handed back through runAction.
     */
    suspend fun loadLoyaltyAndReport(sourceId: UUID?): Result<CheckoutSummaryData, Throwable> = basketUseCase.runAction {
        loadLoyalty(sourceId).also { result ->
            when (result) {
                is Result.Failure -> errorHandler.handleError(result.error)
                else -> {}
            }
        }
    }

    private suspend fun loadLoyalty(sourceId: UUID?): Result<CheckoutSummaryData, Throwable> {
        // With the flag on, the possibly null sourceId is passed to selectLoyaltyCard; with it
        // off, refreshLoyaltyState runs and sourceId is ignored.
        return if (isFeatureEnabled(FeatureFlag.CHECKOUT_SUMMARY_REARCHITECTURE)) {
            loyaltyRepository.selectLoyaltyCard(sourceId)
        } else {
            loyaltyRepository.refreshLoyaltyState()
        }
    }
}
