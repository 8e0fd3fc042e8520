package com.renmero.mobile.android.feature.product.reviews.domain.analytics

/**
 * The overall-ratings dashboard as shown: the overall rating and the count of reviews at each star
 * level, already as the text that OverallRatingsAnalytics puts into the impression payload.
 */
data class RatingSummaryEvent(
    val overallRating: String,
    val ratingCount1Star: String,
    val ratingCount2Star: String,
    val ratingCount3Star: String,
    val ratingCount4Star: String,
    val ratingCount5Star: String,
)
