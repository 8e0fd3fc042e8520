/*
 * Calls CowApi and turns each successful DTO into a domain model, while a failure is returned
 * unmapped. The checkout-walk call and both promoted-product calls also write to BasketRepository
 * before returning, so the stored basket follows the server's answer, but getCow only maps. Add
 * and remove share persistBasket, which stores the updated items and then builds the Basket with
 * totals.
 */
package com.renmero.mobile.android.feature.cow.data.datasource.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.success
import com.renmero.mobile.android.feature.cow.data.dto.FreeGiftUpdateDto
import com.renmero.mobile.android.feature.cow.data.mapper.CowSummaryMapper
import com.renmero.mobile.android.feature.cow.domain.model.CartCheckoutWalk
import com.renmero.mobile.android.feature.cow.domain.model.CheckoutWalkPages
import com.renmero.mobile.android.lib.basket.data.mapper.BasketDtoMapper
import com.renmero.mobile.android.lib.basket.data.repository.BasketRepository
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartUpdateResultDto
import com.renmero.mobile.core.basket.domain.model.Basket
import java.util.UUID
import javax.inject.Inject

class CowRemoteDataSource @Inject constructor(private val api: CowApi, private val cowMapper: CowSummaryMapper, private val basketMapper: BasketDtoMapper, private val basketRepository: BasketRepository) {

    suspend fun getCow(): Result<CheckoutWalkPages, Throwable> {
        // A Failure is returned as it came from the API, so callers see the original Throwable.
        return when (val networkResult = api.getCow()) {
            is Result.Success -> {
                val result = cowMapper.mapSections(networkResult.data)
                success(result)
            }
            is Result.Failure -> networkResult
        }
    }

    suspend fun getCheckoutWalk(): Result<CartCheckoutWalk?, Throwable> {
        return when (val networkResult = api.getCheckoutWalk()) {
            is Result.Success -> {
                // The basket is replaced with the response's pricingNotifications before mapping.
                // On failure the repository is not touched.
                basketRepository.replaceBasket(networkResult.data.pricingNotifications)
                // The return type allows null, so a Success can carry no checkout walk.
                success(cowMapper.mapOrder(networkResult.data))
            }
            is Result.Failure -> networkResult
        }
    }

    /**
     * Add and remove differ only in the API call. Both persist the returned cart before handing
     * back the Basket.
     */
    suspend fun addPromotedProduct(analyticsSourceId: UUID, freeGiftUpdate: FreeGiftUpdateDto): Result<Basket, Throwable> {
        return when (val networkResult = api.addPromotedProduct(analyticsSourceId, freeGiftUpdate)) {
            is Result.Success -> {
                val basket = persistBasket(networkResult.data)
                success(basket)
            }
            is Result.Failure -> networkResult
        }
    }

    suspend fun removePromotedProduct(analyticsSourceId: UUID, freeGiftUpdate: FreeGiftUpdateDto): Result<Basket, Throwable> {
        return when (val networkResult = api.removePromotedProduct(analyticsSourceId, freeGiftUpdate)) {
            is Result.Success -> {
                val basket = persistBasket(networkResult.data)
                success(basket)
            }
            is Result.Failure -> networkResult
        }
    }

    /**
     * Stores the updated items first, then maps the cart together with updateInformation into a
     * Basket with totals. The stored basket therefore changes even if the mapping step throws.
     */
    private suspend fun persistBasket(cartUpdateResult: CartUpdateResultDto): Basket {
        basketRepository.replaceBasket(cartUpdateResult.updateInformation.items)
        return basketMapper.mapBasketWithTotals(cartUpdateResult.cart, cartUpdateResult.updateInformation)
    }

    companion object {
        /** Stability flags of this class as the compiled Java readers take them (no state of its own). */
        const val mapperVersion = 0
    }
}
