/*
 * Holds one shop-in-shop page as decoded from the network: its ordered component entries, the
 * products and missed promotions it shows, and several string-keyed maps of component payloads
 * grouped by kind.
 */
package com.renmero.mobile.android.lib.shopinshop.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.sis.ComponentItemCompDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.sis.GridContainerCompDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.sis.HeroImageCompDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.sis.NavigationBarCompDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.sis.RichTextCompDto
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class ShopInShopCompDto(
    val id: String,
    val name: String,
    val componentItems: List<ComponentItemCompDto>,
    val items: List<ProductDto>,
    val missedPromotions: List<PromotionDto>,
    val totalProducts: Int,
    val heroImageContainers: @Contextual Map<String, HeroImageCompDto>,
    val gridContainers: @Contextual Map<String, GridContainerCompDto>,
    val label: String?,
    val navigationBars: @Contextual Map<String, NavigationBarCompDto>?,
    val richTextComponents: @Contextual Map<String, RichTextCompDto>?,
)
