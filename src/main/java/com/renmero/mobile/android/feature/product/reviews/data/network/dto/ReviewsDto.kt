/*
 * One page of reviews with paging metadata and a rating histogram; reviewCount and media may be
 * null.
 */
package com.renmero.mobile.android.feature.product.reviews.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class ReviewsDto(
    val reviews: List<ReviewsReviewDto>,
    val metadata: ReviewsMetadataDto,
    val ratingHistogram: List<Int>,
    val reviewCount: Int?,
    val media: List<ReviewsMediaDto>?,
)
