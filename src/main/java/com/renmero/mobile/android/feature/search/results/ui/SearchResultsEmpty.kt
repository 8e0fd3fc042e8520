/*
 * Renders the no-results state of the search screen as a LazyColumn with a single item: refined
 * suggestions when the state has any, otherwise an empty-state screen. The description joins the
 * no-results message for the searched term with an optional corrected-term sentence, built before
 * the list so the branch only picks what to show.
 */
package com.renmero.mobile.android.feature.search.results.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.feature.search.suggestions.ui.RefinedSearchSuggestionsOnNoResults

@Composable
internal fun SearchResultsEmpty(
    uiModel: SearchState.ViewState.ContentState.EmptyContent,
    view: SearchResultsView
) {
    // Both horizontal sides and the top get padding; no bottom padding is applied.
    val padding = PaddingValues(
        start = dimensionResource(DimenIds.screen_padding_horizontal),
        end = dimensionResource(DimenIds.screen_padding_horizontal),
        top = dimensionResource(DimenIds.screen_padding_top)
    )
    var message = stringResource(ResourceIds.search_results_no_results, uiModel.searchResult.query.searchTerm)
    // The corrected term is only mentioned when no items were found
    if (uiModel.searchResult.query.correctedSearchTerm != null && uiModel.searchResult.clusters.isEmpty()) {
        // The space keeps the two formatted strings apart, giving one description: the no-results
        // sentence, a space, then the corrected-term sentence.
        message += " "
        message += stringResource(ResourceIds.search_results_corrected_term, uiModel.searchResult.query.correctedSearchTerm)
    }
    LazyColumn {
        // The message built above is used only in the else branch; with suggestions, the list
        // shows refined suggestions for the original term and passes the view as callbacks.
        if (uiModel.hasSuggestions()) {
            item {
                RefinedSearchSuggestionsOnNoResults(
                    refinedResultScreenConfig = uiModel.searchResult.query.searchTerm,
                    suggestions = uiModel.suggestions,
                    callbacks = view
                )
            }
        } else {
            item {
                EmptyOrErrorScreen(
                    modifier = Modifier
                        .testTag("SearchResults_Empty")
                        .padding(padding),
                    image = DrawableIds.emptySearchResult,
                    title = stringResource(ResourceIds.search_results_empty_title),
                    description = message,
                    secondaryActionText = stringResource(ResourceIds.search_results_empty_subtitle),
                    secondaryAction = view::hideLoading
                )
            }
        }
    }
}
