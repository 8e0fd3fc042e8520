/*
 * Describes a network payload decoded with kotlinx.serialization that carries an id, a name, a
 * product list and a product count, with an optional label, missed promotions, hero image and
 * subcategories.
 */
package com.renmero.mobile.android.lib.shopinshop.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.HeroImageDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.SubCategoryDto
import kotlinx.serialization.Serializable

/**
 * totalProducts is a separate field from items, so nothing here ties it to items.size.
 */
@Serializable
data class ShopInShopDtoV1(
    val id: String,
    val name: String,
    val items: List<ProductDto>,
    val totalProducts: Int,
    val label: String?,
    val missedPromotions: List<PromotionDto>?,
    val heroImage: HeroImageDto?,
    val subCategories: List<SubCategoryDto>?,
)
