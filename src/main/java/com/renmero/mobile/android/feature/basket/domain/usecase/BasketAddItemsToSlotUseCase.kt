package com.renmero.mobile.android.feature.basket.domain.usecase

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository
import com.renmero.mobile.android.lib.basket.data.mapper.BasketCache
import com.renmero.mobile.android.lib.basket.domain.usecase.AddItemsToSlotUseCase
import com.renmero.mobile.core.basket.data.BasketUpdateResult
import java.util.UUID

class BasketAddItemsToSlotUseCase(
    private val repository: BasketRepository,
    private val basketMapper: BasketCache
) : AddItemsToSlotUseCase {

    override suspend fun addItemsToSlot(
        regionId: UUID,
        items: List<BasketSlotItem.Item>
    ): Result<BasketUpdateResult, Throwable> {
        // On success only the cached promotion ids are updated. A failure leaves them as they were
        // and is returned unchanged.
        val result = repository.updateItems(
            regionId = regionId,
            addItem = items
        )
        when (result) {
            is Result.Success -> {
                val (updatedBasket, _) = result.data
                basketMapper.updateAppliedPromotionIds(updatedBasket.appliedPromotionIds)
                // The limited ids become a set before storing, so duplicates collapse to one.
                basketMapper.updateLimitedPromotionIds(updatedBasket.limitedPromotionIds.toSet())
            }
            is Result.Failure -> Unit
        }
        return result
    }
}
