/*
 * Media item linked to a review by id; the serializer for type must be registered contextually in
 * Json.
 */
package com.renmero.mobile.android.feature.product.reviews.data.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class ReviewsMediaDto(
    val reviewId: String,
    val imageUrl: String,
    @Contextual val type: ReviewMediaType,
    val altText: String?,
)
