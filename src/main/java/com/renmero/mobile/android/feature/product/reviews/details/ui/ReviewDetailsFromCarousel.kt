/*
 * Serializable value holding a review id, an optional page view id and an image index, exposed as
 * a ReviewDetailAnalyticsSource.
 */
package com.renmero.mobile.android.feature.product.reviews.details.ui

import kotlinx.serialization.Serializable

@Serializable
internal data class ReviewDetailsFromCarousel(
    val reviewId: String,
    val pageViewId: String?,
    val imageIndex: Int,
) : ReviewDetailAnalyticsSource {
    override fun source(): String = reviewId

    override fun reviewId(): String? = pageViewId
}
