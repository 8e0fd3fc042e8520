package com.renmero.mobile.android.feature.shoppinglists.data.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductDto
import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.g

@Serializable
data class ShoppingListDto(
    val listName: String,
    val listId: String,
    val productCount: Int,
    val offersCount: Int? = 0,
    @Contextual val finalPrice: g,
    @Contextual val lastUpdated: OffsetDateTime,
    val representativeProductImages: List<RepresentativeProductImageDto>? = null,
    val products: List<ProductDto>? = null,
    @Contextual val totalPrice: g? = null,
    @Contextual val totalSavings: g? = null,
    val missedPromotions: List<PromotionDto>? = null
)
