/*
 * Serializable image data pairing a resolution with paddings; either value may be null.
 */
package com.renmero.mobile.android.lib.product.data.dto

import kotlinx.serialization.Serializable

@Serializable
public data class FopImageDto(
	val resolution: ResolutionDto?,
	val paddings: PaddingsDto?
)
