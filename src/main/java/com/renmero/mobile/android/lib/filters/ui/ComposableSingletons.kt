/*
 * Renders the sort and filter bar in a padded, full-width box with a fixed state. Both the sort
 * and the filter sections are shown, with full-size buttons and a secondary filled badge counting
 * three active filters.
 */
package com.renmero.mobile.android.lib.filters.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renmero.mobile.android.core.ui.salt.legacy.badge.BadgeVariant

/**
 * Sort and filter content with a fixed state and no-op callbacks.
 */
internal val `sortAndFilterComposable` = @Composable {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        // The state is built inside the lambda, so each composition creates a new instance with
        // the same values.
        SortAndFilterComposable(
            state = SortAndFilterState(
                showSortOptions = true,
                showFilters = true,
                smallerButtons = false,
                filterBadgeVariant = BadgeVariant.SecondaryFilled,
                activeFilterCounter = 3,
            ),
            callbacks = object : SortAndFilterCallbacks {
                // Sort and filter taps do nothing, and the category and clear callbacks keep their
                // empty defaults.
                override fun onSortClick() = Unit
                override fun onFilterClick() = Unit
            },
        )
    }
}
