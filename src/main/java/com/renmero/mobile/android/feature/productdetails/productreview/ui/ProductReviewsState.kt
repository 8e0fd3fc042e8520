package com.renmero.mobile.android.feature.productdetails.productreview.ui

import com.renmero.mobile.android.core.common.domain.SortOption
import com.renmero.mobile.android.feature.productdetails.productreview.domain.model.ProductReview

/**
 * The reviews section of the product details screen. productReviewsPerRating maps a star rating
 * (1 to 5) to its number of reviews; allProductsLoaded is set once the last page is in.
 */
data class ProductReviewsState(
    val productReviewsPerRating: Map<Int, Int> = emptyMap(),
    val reviews: List<ProductReview> = emptyList(),
    val sortOptions: List<SortOption> = emptyList(),
    val allProductsLoaded: Boolean = false,
    val reviewsCount: Int = 0,
    val isLoading: Boolean = false,
    val showReviews: Boolean = false,
    val retailerId: String? = null,
)
