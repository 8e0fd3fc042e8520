package com.renmero.mobile.android.feature.product.reviews.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.domain.SortOption
import com.renmero.mobile.android.feature.product.details.ui.AnalyticsEventProvider
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * The head of the reviews list: the customer reviews title with their count when [showTitle], then
 * the sort dropdown and, when [isFilterButtonVisible], the filter button (ReviewsSortAndFilterKt,
 * which draws nothing without sort options). The filter button navigates to the filters.
 */
@Composable
fun ProductReviewsHeader(
    modifier: Modifier,
    sortOptions: List<SortOption>,
    isFilterButtonVisible: Boolean,
    showTitle: Boolean,
    reviewsCount: Int,
    onSortOptionClick: (String) -> Unit,
    onNavigate: (AnalyticsEventProvider) -> Unit,
) {
    Column(modifier) {
        if (showTitle) {
            Text(
                stringResource(R.string.rating_review_product_details_customer_review, reviewsCount),
                style = SaltTheme.typography.title,
            )
        }
        ReviewsSortAndFilterKt.reviewsSortAndFilter(
            androidx.compose.ui.r.of(Modifier.fillMaxWidth()), sortOptions, isFilterButtonVisible, true,
            onSortOptionClick, onNavigate, r.of(currentComposer), 0, 0,
        )
    }
}
