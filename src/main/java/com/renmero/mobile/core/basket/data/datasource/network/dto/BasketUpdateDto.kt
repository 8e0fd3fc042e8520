/*
 * Serializable update to one retailer product's basket entry: a delta, an item type and a
 * selection-change flag, with an optional featured flag, analytics and metadata.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.AnalyticsMetadataDto
import kotlinx.serialization.Serializable

@Serializable
data class BasketUpdateDto(
    val retailerProductId: String,
    val delta: Int?,
    val type: BasketItemType,
    val selectionChange: Boolean,
    val featured: Boolean = false,
    val analytics: BasketUpdateAnalyticsDto? = null,
    val meta: AnalyticsMetadataDto? = null,
) {
    companion object {
        /**
         * Fills type with SELECTED and selectionChange with false and requires a non-null delta,
         * so create("p1", -1) yields delta -1, SELECTED, selectionChange false.
         */
        fun create(
            retailerProductId: String,
            delta: Int,
            analytics: BasketUpdateAnalyticsDto? = null,
            meta: AnalyticsMetadataDto? = null,
            featured: Boolean = false,
        ) = BasketUpdateDto(
            retailerProductId = retailerProductId,
            delta = delta,
            type = BasketItemType.SELECTED,
            selectionChange = false,
            featured = featured,
            analytics = analytics,
            meta = meta,
        )
    }
}
