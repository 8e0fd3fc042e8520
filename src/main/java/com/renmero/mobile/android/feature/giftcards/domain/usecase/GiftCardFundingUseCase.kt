/*
 * Removes a gift card from checkout funding. The repository call runs inside the basket action
 * runner. A successful summary's region goes to the region change listener, and a failure goes to
 * the basket error handler. The caller gets whatever result the runner returns.
 */
package com.renmero.mobile.android.feature.giftcards.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.onFailure
import com.renmero.mobile.android.core.util.archcomponents.result.onSuccess
import com.renmero.mobile.android.feature.giftcards.data.GiftCardRepository
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketErrorHandler
import com.renmero.mobile.android.lib.basket.domain.usecase.RunBasketActionUseCase
import com.renmero.mobile.android.lib.common.regionchange.RegionChangeListener
import com.renmero.mobile.android.lib.giftcards.domain.usecase.RemoveGiftCard
import java.util.UUID
import javax.inject.Inject

internal class GiftCardFundingUseCase @Inject constructor(
    private val repository: GiftCardRepository,
    private val transactionRunner: RunBasketActionUseCase,
    private val errorHandler: BasketErrorHandler,
    private val regionChangeManager: RegionChangeListener,
) : RemoveGiftCard {

    override suspend fun removeGiftCard(analyticsSourceId: UUID, fundingInstrumentId: String): Result<CheckoutSummaryData, Throwable> =
        transactionRunner.runAction {
            // Both side effects are chained on the repository result inside the runner's block, so
            // they run as part of the basket action. Both flags passed along with the region are
            // false.
            repository.removeGiftCard(analyticsSourceId, fundingInstrumentId)
                .onSuccess { regionChangeManager.applyRegionChange(it.region, false, false) }
                .onFailure(errorHandler::handleError)
        }
}
