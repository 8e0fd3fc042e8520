package com.renmero.mobile.android.feature.product.reviews.details.ui

import kotlinx.serialization.Serializable

/**
 * Adds imageIndex to the shared review and page view identifiers.
 */
@Serializable
internal data class ReviewDetailsFromCarousel(
    override val reviewId: String,
    override val pageViewId: String?,
    val imageIndex: Int,
) : ReviewDetailAnalyticsSource
