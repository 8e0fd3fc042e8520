/*
 * Serializable small-price styling that carries only a nullable font size.
 */
package com.renmero.mobile.android.lib.product.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class FopSmallPriceDto(
    val fontSize: FopFontSize?,
)
