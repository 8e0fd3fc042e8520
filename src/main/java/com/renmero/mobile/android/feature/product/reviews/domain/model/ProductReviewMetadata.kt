package com.renmero.mobile.android.feature.product.reviews.domain.model

/**
 * nextPage is nullable, so callers must handle a value with no next page.
 */
data class ProductReviewMetadata(val sortOptions: List<ReviewFilterType>, val nextPage: String?)
