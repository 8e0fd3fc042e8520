/*
 * Flow collector that forwards each non-null suggestion type to the view model's fetchSuggestions
 * and drops null emissions without any call.
 */
package com.renmero.mobile.android.feature.search.results.ui

import com.renmero.mobile.android.lib.search.suggestions.Suggestions
import kotlinx.coroutines.flow.FlowCollector

class ScrollSuggestionCollector(private val viewModel: SearchResultsViewModel) : FlowCollector<Suggestions?> {
    override suspend fun emit(value: Suggestions?) {
        if (value != null) {
            viewModel.fetchSuggestions(value)
        }
    }
}
