/*
 * Reviews with their metadata, an untyped rating histogram and an optional count.
 */
package com.renmero.mobile.android.feature.product.reviews.domain.model

data class ProductReviews(
    val reviews: List<ProductReview>,
    val metadata: ProductReviewMetadata,
    val ratingHistogram: Map<*, *>,
    val reviewCount: Int?,
)
