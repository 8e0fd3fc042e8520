package com.renmero.mobile.android.feature.product.reviews.domain.model

/**
 * The review filter that fetchReviews sends as its toString() form. No caller in the tree names a
 * constant of it (FetchReviewsUseCase passes null by default).
 */
enum class ReviewFilterType
