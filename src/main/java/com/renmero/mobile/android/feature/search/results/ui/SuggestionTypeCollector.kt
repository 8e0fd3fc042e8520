/*
 * Filtering collector that checks each suggestion type against the view model's state and always
 * emits downstream, either the value itself or null.
 */
package com.renmero.mobile.android.feature.search.results.ui

import com.renmero.mobile.android.lib.search.suggestions.Suggestions
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SuggestionTypeCollector(
    private val downstream: FlowCollector<Suggestions?>,
    private val viewModel: SearchResultsViewModel
) : FlowCollector<Suggestions?> {
    override suspend fun emit(value: Suggestions?) {
        val searchTerm = viewModel.lastLoadedSearchTerm
        val loadedType = viewModel.loadedSuggestionType
        Timber.d("Trigger from Suggestion Type update:\n - inputs: New Suggestion Type: $value\n - screen: Used Search Term: $searchTerm; Loaded Suggestion Type: $loadedType")
        // Kept only when it is FollowOnSuggestions for the last loaded term and nothing or refined
        // suggestions are loaded; already loaded follow-on suggestions give null.
        val newValue = if (value == Suggestions.FollowOnSuggestions(viewModel.lastLoadedSearchTerm) && (viewModel.loadedSuggestionType == null || viewModel.loadedSuggestionType is Suggestions.RefinedSuggestions)) value else null
        downstream.emit(newValue)
    }
}
