/*
 * Serializable promotion with an id, an integer usage limit and its FreeGiftProductDto entries.
 */
package com.renmero.mobile.android.feature.cow.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class FreeGiftPromotionDto(
    val promotionId: String,
    val promotionUsageLimit: Int,
    val products: List<FreeGiftProductDto>,
)
