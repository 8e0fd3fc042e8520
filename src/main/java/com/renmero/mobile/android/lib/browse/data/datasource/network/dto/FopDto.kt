/*
 * Serializable pairing of a product id with its full ProductDto; neither field is nullable or
 * defaulted, so decoding fails if either is missing.
 */
package com.renmero.mobile.android.lib.browse.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductDto
import kotlinx.serialization.Serializable

@Serializable
data class FopDto(
    val productId: String,
    val product: ProductDto
)
