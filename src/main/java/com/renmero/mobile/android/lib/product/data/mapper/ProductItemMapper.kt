package com.renmero.mobile.android.lib.product.data.mapper

import com.renmero.mobile.android.core.common.data.datasource.network.dto.FeaturedProductCampaignDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderProductDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionDto
import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.ProductItem

/**
 * Maps product DTOs to ProductItems. origin is where the products are shown (the item's coupon /
 * reservation slot); missedPromotions are looked up by promotion id for each product.
 */
interface ProductItemMapper {

    fun mapItem(
        dto: ProductDto,
        origin: String? = null,
        missedPromotions: List<PromotionDto> = emptyList(),
        featuredProductCampaign: FeaturedProductCampaignDto? = null,
        placementTrackId: String? = null,
    ): ProductItem

    fun mapProducts(
        products: List<ProductDto>,
        origin: String? = null,
        missedPromotions: List<PromotionDto> = emptyList(),
    ): List<ProductItem>

    fun mapProductDetails(
        productDto: OrderProductDto,
        basketInfo: BasketInfo,
        missedPromotions: List<PromotionDto>,
    ): ProductItem
}
