/*
 * Serializable network payload pairing an image identifier with its description text.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ImageDetailsDto(
    val imageId: String,
    val description: String,
)
