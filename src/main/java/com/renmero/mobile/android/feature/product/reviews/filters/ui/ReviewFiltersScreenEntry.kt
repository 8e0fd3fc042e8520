package com.renmero.mobile.android.feature.product.reviews.filters.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r

/**
 * The Kotlin entry of ReviewFiltersScreenKt.reviewFiltersScreen (compiled form): the filters sheet
 * content, which hands the edited filters to [applyFilters] and closes through [onBackClicked].
 */
@Composable
internal fun reviewFiltersScreen(
    filters: ReviewsFilters,
    applyFilters: (ReviewsFilters) -> Unit,
    onBackClicked: () -> Unit,
) {
    ReviewFiltersScreenKt.reviewFiltersScreen(
        filters, applyFilters, onBackClicked, androidx.compose.ui.r.M0, r.of(currentComposer), 0, 8,
    )
}
