package com.renmero.mobile.android.feature.product.reviews.domain.model

/**
 * The review filter that fetchReviews sends as its toString() form: the reviews view model asks
 * for WITH_IMAGES when the chosen filters keep reviews with images (null otherwise).
 */
enum class ReviewFilterType {
    WITH_IMAGES,
}
