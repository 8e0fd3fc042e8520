/*
 * Serializable width and height pair; either Int may be null.
 */
package com.renmero.mobile.android.lib.product.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ResolutionDto(
    val width: Int?,
    val height: Int?,
)
