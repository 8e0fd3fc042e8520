/*
 * Serializable title settings where the line count cannot be null but the font size may be null.
 */
package com.renmero.mobile.android.lib.product.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class FopTitleDto(
    val numberOfLines: Int,
    val fontSize: FopFontSize?,
)
