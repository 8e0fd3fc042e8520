/*
 * Serializable draft-basket update with a required non-null delta and no item type or
 * selection-change field, unlike BasketUpdateDto.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.AnalyticsMetadataDto
import kotlinx.serialization.Serializable

@Serializable
data class DraftBasketUpdateDto(
    val retailerProductId: String,
    val delta: Int,
    val featured: Boolean = false,
    val analytics: BasketUpdateAnalyticsDto? = null,
    val meta: AnalyticsMetadataDto? = null,
)
