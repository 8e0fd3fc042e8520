/*
 * Body for sendMessage: a conversation id plus optional text and optional images.
 */
package com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class SendMessageRequestDto(
    val conversationId: String,
    val message: String?,
    val images: List<Image>?
) {
    /**
     * Each image carries its media type and its data as a string.
     */
    @Serializable
    data class Image(
        val mediaType: String,
        val data: String,
    )
}
