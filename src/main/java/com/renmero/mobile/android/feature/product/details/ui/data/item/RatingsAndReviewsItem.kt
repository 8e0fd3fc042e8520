/*
 * Holds the data for a product's ratings section, a rating summary and an optional page view id.
 * Its generic invoke draws nothing, so the section only appears when a caller calls
 * renderRatingsAndReviews with the reviews state and actions. That call passes everything on to
 * ProductDetailsRatingsAndReviews.
 */
package com.renmero.mobile.android.feature.product.details.ui.data.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.renmero.mobile.android.core.common.domain.model.product.ProductRatingSummary
import com.renmero.mobile.android.feature.product.details.reviews.ui.ProductDetailsRatingsAndReviews
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsCallbacks
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ProductReviewsActions
import com.renmero.mobile.android.feature.product.reviews.viewmodel.state.ProductReviewsState

import java.util.UUID

data class RatingsAndReviewsItem(
    val ratingSummary: ProductRatingSummary,
    val pageViewId: UUID?,
) : ProductDetailsItem {
    // Draws nothing; the section is rendered by renderRatingsAndReviews
    @Composable
    override fun invoke(
        callbacks: ProductDetailsCallbacks,
        modifier: Modifier,
    ) {
    }

    /**
     * Write-review taps go to callbacks.onWriteReviewClick, show-more taps go to
     * callbacks.onShowMoreReviews, and filter changes go to onSearchQueryChange. The reviews state
     * stays a function, so ProductDetailsRatingsAndReviews reads it there and not here. Selecting
     * a review calls callbacks.showReviewErrorSnackbar with no argument taken from the selection.
     */
    @Suppress("LongMethod")
    @Composable
    fun renderRatingsAndReviews(
        callbacks: ProductDetailsCallbacks,
        reviewsState: () -> ProductReviewsState,
        reviewsStatusActions: ProductReviewsActions,
        onSearchQueryChange: (String) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // pageViewId is passed through even when null. A review row's message goes to
        // callbacks.showReviewErrorSnackbar.
        ProductDetailsRatingsAndReviews(
            ratingSummary = ratingSummary,
            stateProvider = reviewsState,
            viewModel = reviewsStatusActions,
            onFirstClick = callbacks::onWriteReviewClick,
            onSecondClick = callbacks::onShowMoreReviews,
            onReviewSelected = { callbacks.showReviewErrorSnackbar() },
            onFilterSelected = onSearchQueryChange,
            pageViewGuid = pageViewId,
            modifier = modifier,
        )
    }
}
