/*
 * Renders the search-results screen shown when the active filters match no products: an optional
 * content block, the sort-and-filter bar and an empty-state panel, stacked in one LazyColumn.
 * SearchResultsFilteredEmpty builds one padding value and passes it down so the filter bar and the
 * empty panel share the same insets. Every user action goes to the SearchResultsView:
 * content-block clicks go to showLoading, filter events go to the view as the filter callbacks,
 * and the empty-state button goes to onClearFiltersClick.
 */
package com.renmero.mobile.android.feature.search.results.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposable
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterComposable

@Composable
internal fun SearchResultsFilteredEmpty(
    state: SearchState.ViewState.ContentState.ContentWithFilters,
    view: SearchResultsView,
) {
    // dimensionResource can only be read during composition, so the padding is built here and
    // handed to renderItems, which is a non-composable LazyListScope builder; bottom is left at
    // its zero default.
    val paddingValues = PaddingValues(
        start = dimensionResource(id = DimenIds.base_gutter),
        top = dimensionResource(id = DimenIds.category_image_height_large),
        end = dimensionResource(id = DimenIds.base_gutter),
    )
    LazyColumn {
        renderItems(state, view, paddingValues)
    }
}

private fun LazyListScope.renderItems(
    state: SearchState.ViewState.ContentState.ContentWithFilters,
    view: SearchResultsView,
    paddingValues: PaddingValues,
) {
    // With no content block no item is emitted, so the list holds two items instead of three.
    state.contentBlock?.let {
        item {
            renderContentBlock(view, it)
        }
    }
    item {
        renderFilters(paddingValues, state, view)
    }
    item {
        renderEmptyState(paddingValues, view)
    }
}

@Composable
private fun LazyItemScope.renderContentBlock(
    view: SearchResultsView,
    model: ContentBlockUiModel,
) {
    // This bottom padding plus the filter bar's top padding put a gap of twice the
    // category_image_height_large dimension between the block and the filters.
    ContentBlockComposable(
        model = model,
        onClick = view::showLoading,
        modifier = Modifier.padding(bottom = dimensionResource(id = DimenIds.category_image_height_large)),
    )
}

@Composable
private fun LazyItemScope.renderFilters(
    paddingValues: PaddingValues,
    state: SearchState.ViewState.ContentState.ContentWithFilters,
    view: SearchResultsView,
) {
    // The view itself is passed as the filter callbacks, so sort and filter changes are handled by
    // the screen's view.
    SortAndFilterComposable(
        modifier = Modifier.padding(paddingValues),
        state = state.filters,
        callbacks = view,
    )
}

@Composable
private fun LazyItemScope.renderEmptyState(
    paddingValues: PaddingValues,
    view: SearchResultsView,
) {
    // The test tag lets UI tests find this panel; the button offers a way out of the empty result
    // by clearing the filters.
    EmptyOrErrorScreen(
        modifier = Modifier
            .testTag("SearchResults_Empty")
            .padding(paddingValues),
        title = stringResource(id = ResourceIds.no_products_found),
        image = DrawableIds.empty_basket,
        buttonText = stringResource(id = ResourceIds.change_filters),
        description = stringResource(id = ResourceIds.filters_not_returning_results),
        onButtonClick = view::onClearFiltersClick,
    )
}
