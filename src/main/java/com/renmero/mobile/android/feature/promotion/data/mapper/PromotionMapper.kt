/*
 * Converts a network PromotionDto into the domain Promotion. Plain fields are copied as they are.
 * The promo type and presentation mode go through shared static mappers, and the sort options go
 * through the filter mapper. Each item group goes through the product mapper. The promotion-level
 * missed-promotion list is passed to the product mapping of every group, so all groups see the
 * same list.
 */
package com.renmero.mobile.android.feature.promotion.data.mapper

import com.renmero.mobile.android.core.common.data.datasource.network.dto.MissedPromotionDto
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.MuteStyleMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.PromotionTypeMapper
import com.renmero.mobile.android.core.common.domain.SortOption
import com.renmero.mobile.android.lib.filters.data.ProductFilterMapper
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper
import com.renmero.mobile.android.lib.promotion.data.dto.PromotionDto
import com.renmero.mobile.android.lib.promotion.domain.Promotion
import com.renmero.mobile.android.lib.promotion.domain.PromotionPageType

class PromotionMapper @javax.inject.Inject constructor(private val productMapper: ProductItemMapper, private val filterMapper: ProductFilterMapper) {

    fun mapPromotion(dto: PromotionDto): Promotion {
        return Promotion(
            promotionId = dto.id,
            promotionType = PromotionTypeMapper.INSTANCE.fromString(dto.promoType),
            presentationMode = MuteStyleMapper.map(dto.presentationMode),
            shortDescription = dto.description.short,
            longDescription = dto.description.long,
            available = dto.available,
            sortOptions = filterMapper.mapFilters(dto.sortOptions) as List<SortOption>,
            promotionPageType = mapPromotionType(dto.promotionPageType),
            itemGroups = mapProducts(dto.groups, dto.missedPromotions),
        )
    }

    /**
     * Group order is kept, and requiredQuantity and displayName are copied unchanged. An empty
     * groups list gives an empty itemGroups list.
     */
    private fun mapProducts(groups: List<PromotionDto.ItemGroupDto>, missedPromotions: List<MissedPromotionDto>) = groups.map {
        Promotion.ItemGroup(
            requiredQuantity = it.requiredQuantity,
            items = productMapper.mapProducts(it.items, missedPromotions = missedPromotions),
            displayName = it.displayName,
        )
    }

    /**
     * Only the exact strings BUNDLE and COMBINATION are recognised, and matching is
     * case-sensitive. Any other value, for example "bundle" or "MIX", becomes Other carrying the
     * raw string, such as Other("MIX").
     */
    private fun mapPromotionType(input: String): PromotionPageType = when (input) {
        "BUNDLE" -> PromotionPageType.Bundle
        "COMBINATION" -> PromotionPageType.Combination
        else -> PromotionPageType.Other(input)
    }
}
