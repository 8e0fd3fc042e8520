/*
 * Describes the promotion response body that kotlinx.serialization decodes, with its description
 * and item groups as nested types.
 */
package com.renmero.mobile.android.lib.promotion.data.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.MissedPromotionDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.product.SortOptionDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No top-level field has a default value. Under kotlinx.serialization's rules, a response missing
 * any of them fails to decode.
 */
@Serializable
data class PromotionDto(
    val id: String,
    val description: PromotionDescriptionDto,
    val promotionPageType: String,
    val promoType: String,
    val presentationMode: String,
    val groups: List<ItemGroupDto>,
    val sortOptions: List<SortOptionDto>,
    val available: Boolean,
    val missedPromotions: List<MissedPromotionDto>,
) {
    /**
     * The SerialName annotations pin the JSON keys to short and long as written.
     */
    @Serializable
    data class PromotionDescriptionDto(
        @SerialName("short")
        val short: String,
        @SerialName("long")
        val long: String,
        val saving: String,
    )

    /**
     * displayName is the only optional field here: when it is absent from the JSON, it decodes as
     * null.
     */
    @Serializable
    data class ItemGroupDto(
        val requiredQuantity: Int,
        val items: List<ProductDto>,
        val displayName: String? = null,
    )
}
