package com.renmero.mobile.android.feature.product.reviews.domain.analytics

/**
 * One review seen in the list: its star rating, its position, its submitted date and whether the
 * retailer responded, as the text that OverallRatingsAnalytics puts into the impression payload.
 */
data class ReviewImpressionEvent(
    val productStarRating: String,
    val sequence: String,
    val submittedDate: String,
    val responseFromRetailer: String,
)
