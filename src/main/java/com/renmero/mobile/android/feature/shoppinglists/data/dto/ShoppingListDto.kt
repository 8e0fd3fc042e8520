/*
 * Serializable shopping list summary with counts, prices and update time, plus optional product
 * details.
 */
package com.renmero.mobile.android.feature.shoppinglists.data.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductDto
import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class ShoppingListDto(
    val listName: String,
    val listId: String,
    val productCount: Int,
    val offersCount: Int? = 0,
    @Contextual val finalPrice: Money,
    @Contextual val lastUpdated: OffsetDateTime,
    val representativeProductImages: List<RepresentativeProductImageDto>? = null,
    val products: List<ProductDto>? = null,
    @Contextual val totalPrice: Money? = null,
    @Contextual val totalSavings: Money? = null,
    val missedPromotions: List<PromotionDto>? = null
)
