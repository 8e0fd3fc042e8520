/*
 * Implements PromotionRepository on top of PromotionApi and turns the DTOs into domain objects
 * with three mappers. Reading a promotion and applying one both run on the default dispatcher,
 * while the coupon fetch runs in the caller's context. Applying a promotion also writes the
 * updated basket items from the response into BasketRepository before the result is mapped, so the
 * local basket matches the server's cart once the call returns.
 */
package com.renmero.mobile.android.feature.promotion.data

import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.promotion.data.mapper.PromotionDtoMapper
import com.renmero.mobile.android.feature.promotion.data.mapper.PromotionItemMapper
import com.renmero.mobile.android.feature.promotion.data.mapper.PromotionMapper
import com.renmero.mobile.android.feature.promotion.domain.PromotionRepository
import com.renmero.mobile.android.lib.basket.data.repository.BasketRepository
import com.renmero.mobile.android.lib.promotion.domain.AddPromotionResult
import com.renmero.mobile.android.lib.promotion.domain.Coupon
import com.renmero.mobile.android.lib.promotion.domain.Promotion
import java.util.UUID
import kotlinx.coroutines.withContext

internal class PromotionRepositoryImpl @javax.inject.Inject constructor(
    private val api: PromotionApi,
    private val cartMapper: PromotionDtoMapper,
    private val promotionMapper: PromotionMapper,
    private val couponMapper: PromotionItemMapper,
    private val basketRepository: BasketRepository,
    private val dispatcher: AppCoroutinesDispatchers,
) : PromotionRepository {

    /**
     * defaultItemLimit is sent to the API as showProductLimit.
     */
    override suspend fun fetchPromotions(promotionId: String, sortOptionId: String, defaultItemLimit: Int): Promotion =
        withContext(dispatcher.default) {
            promotionMapper.mapPromotion(
                api.getPromotion(promotionId, sortOptionId, defaultItemLimit),
            )
        }

    override suspend fun applyPromotion(analyticSourceId: UUID?, promotionId: String): AddPromotionResult =
        withContext(dispatcher.default) {
            api
                .addProductsToCart(analyticSourceId, promotionId)
                .let { response ->
                    val basket = response.updateInformation.items
                    // The basket is replaced before mapping, so if the mapper throws, the local
                    // basket already holds the new items; if the request itself throws, the basket
                    // is left untouched.
                    basketRepository.replaceBasket(basket)
                    cartMapper.mapPromotion(response)
                }
        }

    /**
     * Unlike the other two methods, this has no withContext, so the request and the mapping run on
     * whatever dispatcher the caller uses.
     */
    override suspend fun fetchActivePromotions(): List<Coupon> =
        couponMapper.mapItems(api.getCoupons())
}
