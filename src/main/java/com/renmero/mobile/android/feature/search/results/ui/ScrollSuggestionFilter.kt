/*
 * Decides whether a scroll event should trigger loading suggestions, reading the view model's last
 * loaded search term and loaded suggestion type.
 */
package com.renmero.mobile.android.feature.search.results.ui

import com.renmero.mobile.android.lib.search.suggestions.Suggestions
import timber.log.Timber

class ScrollSuggestionFilter(private val viewModel: SearchResultsViewModel) {
    suspend fun filterSuggestion(scrolled: Boolean, suggestion: Suggestions?): Suggestions? {
        val searchTerm = viewModel.lastLoadedSearchTerm
        val loadedType = viewModel.loadedSuggestionType
        Timber.d(
            "Trigger from Scroll:\n" +
                    " - inputs: New Scrolled: $scrolled ; New Suggestion Type: $suggestion\n" +
                    " - screen: Used Search Term: $searchTerm; Loaded Suggestion Type: $loadedType"
        )
        // Returned only when scrolled is true, the suggestion is RefinedSuggestions for the last
        // loaded term and no type is loaded yet; a false flag, another term or an already loaded
        // type gives null.
        return if (scrolled && suggestion == Suggestions.RefinedSuggestions(viewModel.lastLoadedSearchTerm) && viewModel.loadedSuggestionType == null) suggestion else null
    }
}
