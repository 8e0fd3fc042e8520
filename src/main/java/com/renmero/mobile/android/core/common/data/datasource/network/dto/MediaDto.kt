/*
 * Serializable media descriptor with content type, URL, dimensions and asset size.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class MediaDto(
    val contentType: String,
    val url: String,
    val width: Int,
    val height: Int,
    @Contextual
    val assetSize: BannerImageResolution,
)
