/*
 * Turns a product's network item promotions into domain ItemPromotion objects and enriches each
 * one with data from a separately supplied promotion list. map converts the items one at a time
 * through mapPromotion, so the output keeps the input order and length. For each item,
 * mapPromotion finds the matching PromotionDto by promotionId to build missed-promotion counters.
 * It maps the promotion type and presentation mode through shared mappers and formats any
 * equivalent price with the injected ProductPriceMapper.
 */
package com.renmero.mobile.android.feature.product.data.mapper

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ItemPromotionDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionDto
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.MuteStyleMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.ProductPriceMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.PromotionTypeMapper
import com.renmero.mobile.android.core.common.domain.model.CountBy
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion
import com.renmero.mobile.android.core.common.domain.model.MissedPromotionCounter
import com.renmero.mobile.android.core.common.domain.model.MissedPromotionData
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.lib.product.data.mapper.ListMapper
import javax.inject.Inject

internal class ProductItemMapper @Inject constructor(
    private val networkMapper: ProductPriceMapper,
) : ListMapper {
    override fun map(
        itemPromotions: List<ItemPromotionDto>,
        couponPromotionsWithItemsNotSelected: Set<String>,
        promotions: List<PromotionDto>,
    ): List<ItemPromotion> {
        // The coupon set and the promotion list are passed unchanged to every item. Each item runs
        // a linear search over promotions, so the cost grows with the product of both list sizes.
        return itemPromotions.map { promotion ->
            mapPromotion(promotion, couponPromotionsWithItemsNotSelected, promotions)
        }
    }

    /**
     * Mode strings that resolve to UNKNOWN are counted the same way as SINGLE_PRODUCT, giving
     * CountBy.SINGLE.
     */
    fun mapType(type: String): CountBy {
        return when (PromotionDto.Mode.fromString(type)) {
            PromotionDto.Mode.SINGLE_PRODUCT -> CountBy.SINGLE
            PromotionDto.Mode.ALL_PRODUCTS -> CountBy.ALL
            PromotionDto.Mode.UNKNOWN -> CountBy.SINGLE
        }
    }

    fun mapPromotion(
        promotion: ItemPromotionDto,
        couponPromotionsWithItemsNotSelected: Set<String>,
        promotions: List<PromotionDto>,
    ): ItemPromotion {
        // find returns the first promotion whose id matches, so later duplicates are ignored. When
        // nothing matches, missedPromotionData ends up null.
        val promotionDto = promotions.find { promotionDto -> promotionDto.promotionId == promotion.promotionId }
        val type = PromotionTypeMapper.INSTANCE.fromString(promotion.promoType)
        val couponsAvailable = type == PromotionType.COUPON
        // A missing limit flag counts as not reached.
        val isLimitReached = promotion.limitReached ?: false
        val shouldAddCouponToUndoList = couponsAvailable && couponPromotionsWithItemsNotSelected.contains(promotion.promotionId)

        return ItemPromotion(
            promotionId = promotion.promotionId,
            description = promotion.description,
            promotionType = type,
            presentationMode = MuteStyleMapper.map(promotion.presentationMode),
            retailerPromotionId = promotion.retailerPromotionId,
            longDescription = promotion.longDescription,
            limitReached = isLimitReached,
            missedPromotionData = promotionDto?.let {
                // Counters are copied one to one in their original order, with productIds and
                // requiredProductQuantity taken over without change.
                MissedPromotionData(
                    countBy = mapType(it.countBy),
                    counters = it.missedPromotionCounters.map { missedPromotionCounterDto ->
                        MissedPromotionCounter(
                            productIds = missedPromotionCounterDto.productIds,
                            requiredProductQuantity = missedPromotionCounterDto.requiredProductQuantity,
                        )
                    },
                )
            },
            equivalentPrice = promotion.equivalentPrice?.let { equivalentPriceDto ->
                networkMapper.toDisplayPrice(equivalentPriceDto)
            },
            promotionImageUrl = promotion.image?.url,
        )
    }
}
