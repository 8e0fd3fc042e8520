/*
 * Sends cart proposition requests through SessionService. requestItem posts an apply request built
 * from two cart ids and returns the service's reply as it is. fetchItemDetails requests a
 * proposition for the target item and maps the reply, together with both items, into a Basket.
 */
package com.renmero.mobile.android.feature.basket.data.repository

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.ResultUtils
import com.renmero.mobile.android.feature.basket.data.datasource.network.SessionService
import com.renmero.mobile.android.feature.basket.data.datasource.network.dto.ApplyCartPropositionRequestDto
import com.renmero.mobile.android.feature.basket.data.datasource.network.dto.CartPropositionChangeDto
import com.renmero.mobile.android.feature.basket.data.datasource.network.dto.GetCartPropositionRequestDto
import com.renmero.mobile.android.feature.basket.data.mapper.BasketResponseMapper
import com.renmero.mobile.android.lib.basket.domain.model.Basket
import com.renmero.mobile.core.basket.domain.model.BasketItem
import javax.inject.Inject

class BasketSyncRepository @Inject constructor(
    private val networkDataSource: SessionService,
    private val mapper: BasketResponseMapper,
) {

    /**
     * The result of postActiveSession is returned with no mapping, so the return type is whatever
     * the service declares.
     */
    suspend fun requestItem(fromCartId: String, toCartId: String) =
        networkDataSource.postActiveSession(ApplyCartPropositionRequestDto(fromCartId, toCartId))

    suspend fun fetchItemDetails(from: BasketItem, to: BasketItem): Result<Basket, Throwable> {
        // Only the target item's regionId and originPropositionId go into the request; from is
        // used later, during mapping.
        val fetchResult = networkDataSource.postPropositionSession(
            GetCartPropositionRequestDto(to.regionId, to.originPropositionId),
        )
        // A Failure is returned as it is, keeping its Throwable; a success is rewrapped as a new
        // Result.Success holding the mapped Basket.
        return when (fetchResult) {
            is Result.Success -> {
                val responseDto = (fetchResult as Result.Success<CartPropositionChangeDto>).data
                Result.Success(mapper.toBasketModel(responseDto, from, to))
            }
            is Result.Failure -> fetchResult
        }
    }
}
