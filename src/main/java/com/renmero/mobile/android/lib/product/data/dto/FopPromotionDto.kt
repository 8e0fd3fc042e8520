/*
 * Carries promotion display settings for kotlinx serialization; every field is nullable, so each
 * can decode as null.
 */
package com.renmero.mobile.android.lib.product.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class FopPromotionDto(
    val icon: Boolean?,
    val numberOfLines: Int?,
    val fontSize: FopFontSize?,
    val numberOfPromotions: Int?,
    val expand: Boolean?,
    val pricingFontSize: FopFontSize?,
)
