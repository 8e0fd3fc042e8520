/*
 * Serializable page section holding products, an optional title, an optional free-gift block and
 * missed promotions.
 */
package com.renmero.mobile.android.feature.cow.data.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderProductDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionDto
import kotlinx.serialization.Serializable

/**
 * Without defaults, products and missedPromotions must appear in the payload, even when empty.
 */
@Serializable
data class SectionDto(
    val engine: String,
    val products: List<OrderProductDto>,
    val sectionTitle: String?,
    val freeGifts: FreeGiftsDto?,
    val missedPromotions: List<PromotionDto>
)
