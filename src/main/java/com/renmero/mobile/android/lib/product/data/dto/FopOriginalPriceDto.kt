package com.renmero.mobile.android.lib.product.data.dto

import kotlinx.serialization.Serializable

/**
 * Original (pre-promotion) price configuration of a product card: its text size and format
 * name (see PriceFormat.map).
 */
@Serializable
data class FopOriginalPriceDto(
    val fontSize: FopFontSize?,
    val format: String?,
)
