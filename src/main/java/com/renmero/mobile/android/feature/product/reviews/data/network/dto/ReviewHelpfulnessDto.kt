/*
 * Server reply to a helpfulness vote; the vote count may come back null.
 */
package com.renmero.mobile.android.feature.product.reviews.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class ReviewHelpfulnessDto(
    val id: String,
    val customerFoundReviewHelpful: Boolean,
    val helpfulVotes: Int?,
)
