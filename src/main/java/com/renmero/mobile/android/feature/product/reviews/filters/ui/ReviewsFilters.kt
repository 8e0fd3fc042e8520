/*
 * Immutable filter settings for the reviews list, with reviewsWithImages off by default.
 */
package com.renmero.mobile.android.feature.product.reviews.filters.ui

data class ReviewsFilters(
    val reviewsWithImages: Boolean = false,
)
