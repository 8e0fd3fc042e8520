/*
 * Serializable tax-code styling whose font size, unlike the small price's, is non-nullable, so
 * decoding fails without it.
 */
package com.renmero.mobile.android.lib.product.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class FopTaxCodesDto(
    val fontSize: FopFontSize,
)
