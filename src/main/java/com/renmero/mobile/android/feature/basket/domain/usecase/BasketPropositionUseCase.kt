/*
 * Turns the difference between an existing and a new basket into a BasketAddResult. It fetches
 * item details from the sync repository. It then uses the configured proposition type and the
 * order-edit state to decide whether there are changes to report. If so, it returns them as
 * BasketChanges. Otherwise it applies the destination and origin cart propositions to the slot
 * through UpdateSlotUseCase and returns ChangedResult. A failure from the fetch or the slot update
 * is returned as it is.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.ResultUtils
import com.renmero.mobile.android.feature.basket.data.repository.BasketSyncRepository
import com.renmero.mobile.android.feature.basket.domain.model.PropositionType
import com.renmero.mobile.android.lib.basket.domain.model.BasketAddResult
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketDiffUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.UpdateSlotUseCase
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.core.basket.domain.model.BasketItem
import javax.inject.Inject

internal class BasketPropositionUseCase @Inject constructor(
    private val repository: BasketSyncRepository,
    private val basketUpdater: UpdateSlotUseCase,
    private val basketProvider: BasketSnapshotProvider,
    private val config: ConfigModel
) : BasketDiffUseCase {

    override suspend fun computeDiff(
        existingBasket: BasketItem,
        newBasket: BasketItem,
        shouldProposeSlotWhenNoRemovedItems: Boolean
    ): Result<BasketAddResult, Throwable> {
        val proposition = PropositionType.fromConfig(config.basketPropositionType)
        // A missing basket snapshot counts as not editing an order.
        val isOrderEdit = basketProvider()?.isOrderEdit ?: false

        val itemDetails = repository.fetchItemDetails(existingBasket, newBasket)

        // A fetch failure returns at once, before any slot update.
        val result = when (itemDetails) {
            is Result.Success -> itemDetails.data
            is Result.Failure -> return itemDetails
        }
        // Unavailable destination items count as removed, and a null origin proposition counts as
        // no updates.
        val hasAdded = result.destinationCartProposition.items.isNotEmpty()
        val hasUpdated = result.originCartProposition?.items?.isNotEmpty() == true
        val hasRemoved = result.destinationCartProposition.unavailableItems.isNotEmpty()

        // Single proposition and order edits only consider added items.
        val hasChanges = when {
            proposition == PropositionType.SINGLE_PROPOSITION || isOrderEdit -> hasAdded
            // For example, with MOVE_PROPOSITION, no added items and one updated item, hasChanges
            // is true. Any other type also counts removed items.
            proposition == PropositionType.MOVE_PROPOSITION -> hasAdded || hasUpdated
            else -> hasAdded || hasUpdated || hasRemoved
        }

        // When slot proposal is requested, or nothing changed, the propositions are applied
        // directly instead of being returned for the user to review.
        if (!shouldProposeSlotWhenNoRemovedItems && hasChanges) {
            return Result.Success(BasketAddResult.BasketChanges(result))
        }

        when (val slotUpdate = basketUpdater.execute(result.destinationCartProposition.cartPropositionId, result.originCartProposition?.cartPropositionId) as Result<Unit, Throwable>) {
            is Result.Success -> Unit
            is Result.Failure -> return slotUpdate
        }
        return Result.Success(
            BasketAddResult.ChangedResult(
                originCartPropositionId = result.originCartProposition?.cartPropositionId,
                destinationCartPropositionId = result.destinationCartProposition.cartPropositionId
            )
        )
    }
}
