/*
 * Sends item changes for one region to the repository and returns that result to the caller
 * unchanged. Only on success does it pass the promotion ids of the updated basket to basketMapper.
 * A failed update leaves basketMapper untouched and hands its error straight back.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository2
import com.renmero.mobile.android.lib.basket.data.mapper.BasketCache
import com.renmero.mobile.android.lib.basket.domain.usecase.AddItemsToSlotUseCase
import com.renmero.mobile.core.basket.data.BasketUpdateResult
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketUpdateDto
import java.util.UUID

class BasketAddItemsToSlotUseCase @Inject constructor(
    private val repository: BasketRepository2,
    private val basketMapper: BasketCache
) : AddItemsToSlotUseCase {

    override suspend fun addItemsToSlot(
        regionId: UUID,
        items: List<BasketUpdateDto>
    ): Result<BasketUpdateResult, Throwable> {
        val result = repository.updateItems(
            regionId = regionId,
            addItem = items
        ) as Result<BasketUpdateResult, Throwable>
        when (result) {
            is Result.Success -> {
                // Only the first component of the result, the updated basket, is used; the second
                // is ignored.
                val (updatedBasket, _) = result.data
                basketMapper.saveAll(updatedBasket.appliedPromotionIds)
                // The limited ids are turned into a set first, so duplicate ids are dropped before
                // saveIds.
                basketMapper.saveIds(updatedBasket.limitedPromotionIds.toSet())
            }
            is Result.Failure -> Unit
        }
        // Success and failure both return the repository's own result, so callers see the original
        // error.
        return result
    }
}
