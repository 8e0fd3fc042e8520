/*
 * Serializable image entry for grid item image lists; every field except altText must be non-null.
 */
package com.renmero.mobile.android.feature.home.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ImageCompDto(
    val contentType: String,
    val url: String,
    val width: Int,
    val height: Int,
    val ratio: String,
    val altText: String?
)
