/*
 * Domain model of one product review that holds the review content, attached media and an optional
 * retailer reply, plus flags for helpfulness loading and error display.
 */
package com.renmero.mobile.android.feature.product.reviews.domain.model

import java.time.OffsetDateTime

data class ProductReview(
    val id: String,
    val rating: Int,
    val title: String,
    val review: String?,
    val showHelpfulnessLoading: Boolean = false,
    val createdDate: OffsetDateTime,
    val nickname: String,
    val retailerResponse: RetailerResponse?,
    val showHelpfulnessError: Boolean = false,
    val isVerifiedBuyer: Boolean? = false,
    val helpfulVotes: Int? = 0,
    val customerFoundReviewHelpful: Boolean? = false,
    val media: List<ReviewMedia> = emptyList(),
) {
    /**
     * A missing reply is represented by a null retailerResponse on the review.
     */
    data class RetailerResponse(val response: String, val createdDate: OffsetDateTime)
}
