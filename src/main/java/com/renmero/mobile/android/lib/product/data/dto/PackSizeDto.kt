/*
 * Serializable pack size data holding only a font size, which may be null.
 */
package com.renmero.mobile.android.lib.product.data.dto

import kotlinx.serialization.Serializable

@Serializable
public data class PackSizeDto(
	val fontSize: FopFontSize?
)
