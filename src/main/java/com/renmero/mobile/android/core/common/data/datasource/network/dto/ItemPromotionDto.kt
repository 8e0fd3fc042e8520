/*
 * Carries one promotion decoded with kotlinx.serialization, nesting an equivalent price and an
 * image as their own serializable types.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ItemPromotionDto(
    val promotionId: String,
    val retailerPromotionId: String,
    val description: String,
    val promoType: String,
    val presentationMode: String,
    val longDescription: String?,
    val limitReached: Boolean?,
    val equivalentPrice: EquivalentPriceDto?,
    val image: PromotionImageDto?,
)
