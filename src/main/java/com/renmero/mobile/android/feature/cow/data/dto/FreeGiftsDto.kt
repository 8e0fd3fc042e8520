/*
 * Serializable free-gift block: an overall usage limit for all promotions, plus the promotions
 * themselves.
 */
package com.renmero.mobile.android.feature.cow.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class FreeGiftsDto(val allPromotionsUsageLimit: Int, val promotions: List<FreeGiftPromotionDto>)
