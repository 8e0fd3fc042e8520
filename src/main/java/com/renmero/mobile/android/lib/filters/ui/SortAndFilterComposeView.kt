/*
 * Draws the sort, filter and category buttons in one row and forwards their clicks to the
 * callbacks; each button appears only when its state flag is set. Every visible button, including
 * the Box around the filter button, takes weight 1f, so the visible buttons share the width
 * equally. SortAndFilterRow places that row in the first of several equal column slots.
 * countActiveFilters totals the selected filters across groups.
 */
package com.renmero.mobile.android.lib.filters.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.StyleIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.salt.components.badge.QuantityBadgeStyle
import com.renmero.mobile.android.salt.components.badge.SaltQuantityBadge
import com.renmero.mobile.android.salt.components.button.ButtonSize
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Shows up to three buttons; with every flag false the row is empty but still fills the width.
 * smallerButtons selects size S for all buttons, and otherwise they use M.
 */
@Composable
public fun SortAndFilterComposable(
    modifier: Modifier = Modifier,
    state: SortAndFilterState,
    callbacks: SortAndFilterCallbacks
) {
    val buttonSize: ButtonSize = if (state.smallerButtons) ButtonSize.S else ButtonSize.M

    // isTraversalGroup makes accessibility services step through the buttons together as one
    // group. spacedBy adds theme spacing only between the buttons that are shown.
    Row(
        modifier = modifier
            .semantics { isTraversalGroup = true }
            .testTag("SortAndFilterParent")
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (state.showSortOptions) {
            SaltButton(
                modifier = Modifier
                    .testTag("SortButton")
                    .weight(1f),
                style = ButtonStyle2.Secondary,
                onClick = callbacks::onSortClick,
                contentDescription = stringResource(ResourceIds.sortLabel),
                size = buttonSize
            )
        }

        if (state.showFilters) {
            FilterButton(
                size = buttonSize,
                onClick = callbacks::onFilterClick,
                activeFilterCounter = state.activeFilterCounter
            )
        }

        if (state.showCategories) {
            SaltButton(
                modifier = Modifier
                    .testTag("FilterCategory")
                    .weight(1f),
                style = ButtonStyle2.Secondary,
                onClick = callbacks::onFilterCategoryClick,
                contentDescription = stringResource(ResourceIds.categoriesLabel),
                size = buttonSize
            )
        }
    }
}

/**
 * Declared on RowScope so its Box can take weight 1f in the parent Row. A counter of 0 shows the
 * plain label. Any other value uses a plural string with the count inserted; e.g. 3 picks the
 * locale's plural form for 3.
 */
@Composable
public fun RowScope.FilterButton(
    size: ButtonSize,
    onClick: () -> Unit,
    activeFilterCounter: Int
) {
    Box(modifier = Modifier.weight(1f)) {
        val text = if (activeFilterCounter == 0) {
            stringResource(ResourceIds.noActiveFiltersLabel)
        } else {
            pluralStringResource(StyleIds.activeFiltersCount, activeFilterCounter, activeFilterCounter)
        }
        // The button fills the Box, so the badge drawn after it overlaps the button's top-end
        // corner.
        SaltButton(
            modifier = Modifier
                .testTag("FilterButton")
                .fillMaxWidth(),
            style = ButtonStyle2.Secondary,
            onClick = onClick,
            contentDescription = stringResource(ResourceIds.filterLabel),
            text = text,
            size = size
        )
        // The badge is drawn only for positive counts, so it never shows 0. Screen readers already
        // get the count from the button text.
        if (activeFilterCounter > 0) {
            // The badge is excluded from accessibility semantics
            SaltQuantityBadge.SaltQuantityBadge(
                activeFilterCounter,
                QuantityBadgeStyle.Secondary,
                androidx.compose.ui.r.of(
                    Modifier
                        .clearAndSetSemantics { }
                        .testTag("FilterBadge")
                        .align(Alignment.TopEnd),
                ),
                androidx.compose.runtime.r.of(currentComposer),
                0,
                0,
            )
        }
    }
}

/**
 * Puts the buttons in the first of columnCount equal-weight slots; e.g. a columnCount of 3 adds
 * two spacers, so the buttons take a third of the width. A columnCount of 1 or less adds no
 * spacer, and the buttons take the full width.
 */
@Composable
public fun SortAndFilterRow(
    modifier: Modifier,
    arrangement: Arrangement.Horizontal,
    state: SortAndFilterState,
    callbacks: SortAndFilterCallbacks,
    columnCount: Int
) {
    Row(
        modifier = modifier.wrapContentWidth(),
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.Top
    ) {
        SortAndFilterComposable(
            modifier = Modifier
                .weight(1f),
            state = state,
            callbacks = callbacks
        )

        // Fill the remaining columns so the sort and filter buttons span a single column
        repeat(columnCount - 1) {
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Counts every selected filter in every group; an empty list gives 0, which FilterButton treats as
 * no active filters.
 */
public fun List<FilterGroup>.countActiveFilters(): Int {
    return sumOf { group -> group.filters.count { filter -> filter.isSelected } }
}
