/*
 * Holds one product review as kotlinx.serialization decodes it from the network, with nullable
 * fields for data that may be absent.
 */
package com.renmero.mobile.android.feature.product.reviews.data.network.dto

import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class ReviewsReviewDto(
    val headline: String,
    val rating: Int,
    val id: String,
    val nickname: String,
    @Contextual val createdDate: OffsetDateTime,
    val comments: String?,
    val retailerResponse: ReviewsRetailerResponseDto?,
    val isVerifiedBuyer: Boolean?,
    val helpfulVotes: Int?,
    val customerFoundReviewHelpful: Boolean?,
    val media: List<ReviewsMediaDto>?,
)
