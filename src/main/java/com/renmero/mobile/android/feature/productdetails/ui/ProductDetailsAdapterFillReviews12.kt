/*
 * Renders the ratings and reviews section inside the app theme and a full-width box. It collects
 * the view model's reviewsState with lifecycle awareness and passes the summary, that state and
 * the caller's handlers to ProductDetailsRatingsAndReviews. The view model itself handles date
 * formatting, retry and review translation. Writing, viewing all, sorting, filtering and reporting
 * go to the caller's lambdas.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.renmero.mobile.android.core.common.domain.model.product.ProductRatingSummary
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.salt.box.SaltBox
import com.renmero.mobile.android.feature.productdetails.productreview.ui.ProductReviewsViewModel

@Composable
private fun ProductDetailsAdapterFillReviews12(
    summary: ProductRatingSummary,
    model: ProductReviewsViewModel,
    onWriteReview: () -> Unit,
    onAllReviews: () -> Unit,
    onSortChange: (ResultsSorting) -> Unit,
    onFilterChange: (ResultsFiltering) -> Unit,
    onReportReview: (String) -> Unit,
) {
    SaltTheme {
        SaltBox(Modifier.fillMaxWidth()) {
            // Reading through the delegate recomposes this box whenever reviewsState emits.
            // Collection pauses while the lifecycle is below STARTED.
            val state by model.reviewsState.collectAsStateWithLifecycle()
            // Arguments after the named onDateFormat are positional, so their order must match the
            // callee's parameter list.
            ProductDetailsRatingsAndReviews(
                Modifier,
                summary,
                state,
                onDateFormat = model::onDateFormat,
                onWriteReview,
                onAllReviews,
                { model.retryLoadingReviews() },
                onSortChange,
                onFilterChange,
                model::getReviewTranslation,
                onReportReview,
            )
        }
    }
}
