/*
 * Immutable UI state for a product reviews screen, with helpers that return changed copies instead
 * of mutating. withShowError and withShowLoading keep loaded data only while the state is idle;
 * otherwise they fall back to shared blank LOADING or ERROR instances. Each review helper maps
 * both reviews and reviewsWithImages by id, so a review present in both lists stays in sync.
 * Flagging marks a helpfulness request as in flight until withUpdatedReview applies the returned
 * counts and clears it.
 */
package com.renmero.mobile.android.feature.product.reviews.viewmodel.state

import com.renmero.mobile.android.core.common.domain.SortOption
import com.renmero.mobile.android.feature.product.reviews.domain.model.ProductReviewHelpfulness
import com.renmero.mobile.android.feature.product.reviews.filters.ui.ReviewsFilters
import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewUiModel

data class ProductReviewsState(
    val loading: Boolean = false,
    val error: Boolean = false,
    val reviews: List<ProductReviewUiModel> = emptyList(),
    val ratingHistogram: Map<Int, Int> = emptyMap(),
    val sortOptions: List<SortOption> = emptyList(),
    val showError: Boolean = false,
    val showLoading: Boolean = false,
    val lastPageReached: Boolean = false,
    val lastImagePageReached: Boolean = false,
    val reviewsCount: Int = 0,
    val reviewsWithImages: List<ProductReviewUiModel> = emptyList(),
    val reviewsWithImagesCount: Int = 0,
    val imagesInReviewsEnabled: Boolean = false,
    val showAddReviewButton: Boolean = true,
    val filters: ReviewsFilters = ReviewsFilters(),
) {
    /**
     * True only when neither flag is set, so a state with loading = true or error = true is not
     * idle.
     */
    val isIdle: Boolean
        get() = !loading && !error

    /**
     * When idle, reviews, counts and filters are kept and only the overlay flags change; otherwise
     * everything is dropped and the bare ERROR state is returned.
     */
    fun withShowError(): ProductReviewsState = if (isIdle) copy(showError = true, showLoading = false) else ERROR

    /**
     * Same rule as withShowError: a non-idle state becomes the bare LOADING state, losing any
     * loaded reviews.
     */
    fun withShowLoading(): ProductReviewsState = if (isIdle) copy(showError = false, showLoading = true) else LOADING

    /**
     * Only the matching review gains the badge; others keep their current value, so several
     * reviews can show it at once. An unknown id leaves both lists' contents unchanged.
     */
    fun withReviewSelected(reviewId: String): ProductReviewsState =
        copy(
            reviews = reviews.map { if (it.id == reviewId) it.copy(showVerifiedBadge = true) else it },
            reviewsWithImages =
                reviewsWithImages.map {
                    if (it.id == reviewId) {
                        it.copy(showVerifiedBadge = true)
                    } else {
                        it
                    }
                },
        )

    /**
     * Hides the badge and marks the helpfulness request as pending for the matching review, until
     * withUpdatedReview clears it.
     */
    fun withReviewFlagged(reviewId: String): ProductReviewsState =
        copy(
            reviews =
                reviews.map {
                    if (it.id == reviewId) {
                        it.copy(helpfulnessLoading = true, showVerifiedBadge = false)
                    } else {
                        it
                    }
                },
            reviewsWithImages =
                reviewsWithImages.map {
                    if (it.id == reviewId) it.copy(helpfulnessLoading = true, showVerifiedBadge = false) else it
                },
        )

    /**
     * Copies the vote count and the customer's helpful flag from the result and ends the pending
     * state.
     */
    fun withUpdatedReview(helpfulness: ProductReviewHelpfulness): ProductReviewsState =
        copy(
            reviews =
                reviews.map {
                    if (it.id == helpfulness.reviewId) {
                        it.copy(
                            helpfulVotes = helpfulness.helpfulVotes,
                            customerFoundReviewHelpful = helpfulness.customerFoundReviewHelpful,
                            helpfulnessLoading = false,
                            showVerifiedBadge = false,
                        )
                    } else {
                        it
                    }
                },
            reviewsWithImages =
                reviewsWithImages.map {
                    if (it.id == helpfulness.reviewId) {
                        it.copy(
                            helpfulVotes = helpfulness.helpfulVotes,
                            customerFoundReviewHelpful = helpfulness.customerFoundReviewHelpful,
                            helpfulnessLoading = false,
                            showVerifiedBadge = false,
                        )
                    } else {
                        it
                    }
                },
        )

    companion object {
        fun getLoadingState(): ProductReviewsState = LOADING

        // These differ from the defaults only in their flag, so lists are empty and
        // showAddReviewButton stays true.
        private val LOADING = ProductReviewsState(loading = true)
        private val ERROR = ProductReviewsState(error = true)
    }
}
