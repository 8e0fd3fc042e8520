package com.renmero.mobile.android.feature.product.reviews.domain.model

/**
 * A media item of a review: the image's URL, its type and its alt text.
 */
data class ReviewMedia(
    val reviewId: String,
    val imageUrl: String,
    val type: MediaType,
    val altText: String?,
) {
    enum class MediaType {
        IMAGE,
    }
}
