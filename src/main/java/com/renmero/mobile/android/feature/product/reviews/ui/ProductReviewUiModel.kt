/*
 * Holds the display-ready review state that ProductReviewUiMapper builds from preformatted
 * strings, flags and counts. Defaults allow construction with only the required fields, and
 * @Serializable lets kotlinx.serialization encode it.
 */
package com.renmero.mobile.android.feature.product.reviews.ui

import kotlinx.serialization.Serializable

@Serializable
data class ProductReviewUiModel(
    val id: String,
    val rating: Int,
    val title: String,
    val review: String?,
    val createdDate: String,
    val nickname: String,
    val retailerResponse: String? = null,
    val retailerCreatedDate: String? = null,
    val showHelpfulnessError: Boolean = false,
    val showVerifiedBadge: Boolean = false,
    val showHelpfulnessButton: Boolean = false,
    val helpfulVotes: Int = 0,
    val customerFoundReviewHelpful: Boolean = false,
    val helpfulnessLoading: Boolean = false,
    val images: List<ReviewImage> = emptyList(),
)
