/*
 * Serializable update naming a product within a promotion, with an optional featured flag,
 * analytics and metadata.
 */
package com.renmero.mobile.android.feature.cow.data.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.AnalyticsMetadataDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketUpdateAnalyticsDto
import kotlinx.serialization.Serializable

@Serializable
data class FreeGiftUpdateDto(
    val productId: String,
    val promotionId: String,
    val featured: Boolean?,
    val analytics: BasketUpdateAnalyticsDto?,
    val meta: AnalyticsMetadataDto? = null,
)
