package com.renmero.mobile.android.lib.product.data.mapper

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ItemPromotionDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionDto
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion

/**
 * Maps an item's promotion DTOs to ItemPromotions (feature/product's ProductItemMapper implements
 * it). The set holds the coupon promotions whose items are not selected; the list gives the
 * missed-promotion data looked up by id. Both default to empty, as the Java form's mapDefaults did.
 */
interface ListMapper {
    fun map(
        itemPromotions: List<ItemPromotionDto>,
        couponPromotionsWithItemsNotSelected: Set<String> = emptySet(),
        promotions: List<PromotionDto> = emptyList(),
    ): List<ItemPromotion>
}
