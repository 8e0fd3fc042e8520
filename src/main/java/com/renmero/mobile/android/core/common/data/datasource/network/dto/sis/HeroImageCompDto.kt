/*
 * Serializable hero image record whose id, name and image list are non-null, while the alt text
 * and link fields may be null.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.sis

import kotlinx.serialization.Serializable

@Serializable
data class HeroImageCompDto(
    val id: String,
    val name: String,
    val images: List<ImageCompDto>,
    val altText: String?,
    val targetUri: String?,
    val destinationLinkType: String?,
)
