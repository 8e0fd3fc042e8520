/*
 * Serializable body carrying only a review id, used for a helpfulness submission.
 */
package com.renmero.mobile.android.feature.product.reviews.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class SubmitReviewHelpfulnessDto(
    val reviewId: String,
)
