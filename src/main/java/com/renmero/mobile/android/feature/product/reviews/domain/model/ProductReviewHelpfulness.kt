/*
 * Non-null vote count and helpful flag for a single review.
 */
package com.renmero.mobile.android.feature.product.reviews.domain.model

data class ProductReviewHelpfulness(
    val reviewId: String,
    val helpfulVotes: Int,
    val customerFoundReviewHelpful: Boolean,
)
