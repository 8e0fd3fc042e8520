/*
 * Renders a filtered product list that has no results: an optional content block, the sort and
 * filter row, then an empty-state screen whose button clears the filters through the listener.
 * BrowseItemsFilteredEmpty measures the available width and works out how many grid columns fit.
 * It passes that count to SortAndFilterRow, so the control matches the width of one grid column.
 * The padding and the spacing are built once here and shared by both composables.
 */
package com.renmero.mobile.android.feature.browse.ui.items.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.core.ui.utils.countFittingColumns
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsListener
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsProductsState.ViewState
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposable
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterComposable
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
internal fun BrowseItemsFilteredEmpty(viewState: ViewState.ProductsState.ProductsFilteredState, listener: BrowseItemsListener) {
    // BoxWithConstraints supplies the maxWidth that the column count below depends on.
    BoxWithConstraints {
        val contentPadding = PaddingValues(
            start = dimensionResource(DimenIds.resDimen_16dp),
            end = dimensionResource(DimenIds.resDimen_16dp),
            top = SaltTheme.spacing.sectionSpacing
        )
        val horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.itemSpacing)
        // This 120dp dimension is the width of one grid column when counting how many columns fit.
        val gridColumnWidth = dimensionResource(DimenIds.resDimen_120dp)
        val density = LocalDensity.current
        // Because remember is keyed on maxWidth and density, the count is recomputed only when the
        // width or the screen density changes, for example on rotation, and not on every
        // recomposition.
        val columns = remember(maxWidth, density) { countFittingColumns(density, gridColumnWidth, maxWidth, contentPadding, horizontalArrangement) }

        LazyColumn(
            content = {
                val contentBlockUiModel = viewState.contentBlockUiModel
                if (contentBlockUiModel != null) {
                    item {
                        ContentBlockComposable(
                            modifier = Modifier
                                .padding(bottom = SaltTheme.spacing.sectionSpacing)
                                .testTag("BrowseItems_ContentBlock"),
                            model = contentBlockUiModel,
                            onClick = listener::onContentBlockClick
                        )
                    }
                }
                item {
                    SortAndFilterRow(contentPadding, horizontalArrangement, viewState, listener, columns)
                }
                item {
                    // Unlike the unfiltered empty state, this screen has no description, and its
                    // button clears the filters instead of starting browsing.
                    EmptyOrErrorScreen(
                        modifier = Modifier
                            .testTag("BrowseItems_Empty")
                            .padding(contentPadding),
                        title = stringResource(id = ResourceIds.browse_items_filtered_empty_title),
                        image = DrawableIds.placeholder_salt_error_empty,
                        buttonText = stringResource(id = ResourceIds.clear_filters),
                        onButtonClick = listener::onClearFiltersClick
                    )
                }
            }
        )
    }
}

/**
 * Places the sort and filter control in the first of several equal-weight slots, one per column,
 * with the shared spacing between them. For example, with columns = 3 the control and two spacers
 * each get weight 1, so the control takes a third of the row width after padding and gaps. With
 * columns = 1 no spacer is added and the control fills the row.
 */
@Composable
internal fun SortAndFilterRow(
    contentPadding: PaddingValues,
    horizontalArrangement: Arrangement.HorizontalOrVertical,
    viewState: ViewState.ProductsState.ProductsFilteredState,
    listener: BrowseItemsListener,
    columns: Int
) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = horizontalArrangement
    ) {
        SortAndFilterComposable(
            modifier = Modifier
                .weight(1.0f),
            viewState.filterState,
            listener
        )
        // Fill the remaining grid columns so the sort and filter control spans a single column
        repeat(columns - 1) { Spacer(modifier = Modifier.weight(1.0f)) }
    }
}
