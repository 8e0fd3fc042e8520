/*
 * Serializable image description with content type, URL, integer width and height, and a ratio
 * kept as a string; only altText may be null.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.sis

import kotlinx.serialization.Serializable

@Serializable
data class ImageCompDto(
    val contentType: String,
    val url: String,
    val width: Int,
    val height: Int,
    val ratio: String,
    val altText: String?,
)
