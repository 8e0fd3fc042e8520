/*
 * Serializable price data; each of its three fields may decode as null.
 */
package com.renmero.mobile.android.lib.product.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class FopPriceDto(
    val strikethrough: FopFontSize?,
    val fontSize: FopFontSize?,
    val direction: GeneralVendors?,
)
