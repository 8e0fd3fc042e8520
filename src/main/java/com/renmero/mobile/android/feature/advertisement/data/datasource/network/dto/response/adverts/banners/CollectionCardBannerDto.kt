/*
 * Describes a collection card banner, decoded via kotlinx.serialization, naming its collection,
 * title and image.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts.banners

import kotlinx.serialization.Serializable

@Serializable
data class CollectionCardBannerDto(
    val collectionId: String,
    val title: String,
    val image: BannerImageDto
) {
    /**
     * Image for the banner; alt text may be null.
     */
    @Serializable
    data class BannerImageDto(
        val url: String,
        val altText: String?
    )
}
