package com.renmero.mobile.android.feature.product.reviews.data.network.dto

import kotlinx.serialization.Serializable

/**
 * One entry of the media metadata part that ReviewImageProcessor sends with a review: the id is
 * the file name of its image part.
 */
@Serializable
data class ReviewImageDto(
    val id: String,
    val type: Type,
    val altText: String?,
) {
    enum class Type { IMAGE }
}
