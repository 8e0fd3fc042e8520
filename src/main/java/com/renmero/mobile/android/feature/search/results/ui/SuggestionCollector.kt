/*
 * Passes each non-null suggestion type to the view model's fetchSuggestions; a null emission
 * triggers no call at all.
 */
package com.renmero.mobile.android.feature.search.results.ui

import com.renmero.mobile.android.lib.search.suggestions.Suggestions
import kotlinx.coroutines.flow.FlowCollector

class SuggestionCollector(private val viewModel: SearchResultsViewModel) : FlowCollector<Suggestions?> {
    override suspend fun emit(value: Suggestions?) {
        if (value != null) {
            viewModel.fetchSuggestions(value)
        }
    }
}
