/*
 * Draws the no-results screen from an empty search result. The corrected search term and the
 * suggestions go into the refined-suggestions composable. User actions go to the controller's
 * suggestion callbacks.
 */
package com.renmero.mobile.android.feature.search.results.ui

import androidx.compose.runtime.Composable
import com.renmero.mobile.android.feature.search.suggestions.ui.RefinedSearchSuggestionsOnNoResults

internal class BuildEmptyViewModelLambda(
    private val result: SearchState.State.SuccessfulResult.EmptyResult,
    private val controller: SearchResultsController
) {
    /**
     * Must be called from within composition, because it is marked as a composable.
     */
    @Composable
    fun invoke() {
        RefinedSearchSuggestionsOnNoResults(
            correctedSearchTerm = result.correctedSearchTerm,
            suggestions = result.suggestions,
            callbacks = controller.suggestionCallbacks
        )
    }
}
