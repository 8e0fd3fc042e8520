/*
 * Models the JSON for a content block decoded with kotlinx.serialization: a block with a required
 * background and optional text and link, whose background may carry images described by a width
 * range and a safe area.
 */
package com.renmero.mobile.android.feature.contentblock.data.datasource.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContentBlockDto(
    @SerialName("communicationsBlockId")
    val contentBlockId: String,
    val name: String,
    val background: BackgroundDto,
    val text: TextDto?,
    val targetUri: String?,
    val linkType: String?,
) {
    @Serializable
    data class BackgroundDto(
        val altText: String?,
        val alignment: String?,
        val color: String?,
        val images: List<ImageDto>?,
    )

    @Serializable
    data class ImageDto(
        val url: String,
        val widthRange: WidthRangeDto,
        val safeArea: SafeAreaDto,
    )

    @Serializable
    data class WidthRangeDto(
        val max: Int,
        val min: Int,
    )

    @Serializable
    data class SafeAreaDto(
        val width: Int,
        val height: Int,
    )

    @Serializable
    data class TextDto(
        val color: String,
        val value: String,
        val bodyText: String?,
        val callToActionText: String?,
        val callToActionColor: String?,
    )
}
