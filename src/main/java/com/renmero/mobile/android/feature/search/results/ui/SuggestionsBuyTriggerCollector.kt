/*
 * Starts a suggestion load on the view model for each non-null follow-on suggestion it collects;
 * null emissions cause no load.
 */
package com.renmero.mobile.android.feature.search.results.ui

import com.renmero.mobile.android.lib.search.suggestions.SuggestionType
import kotlinx.coroutines.flow.FlowCollector

private class SuggestionsBuyTriggerCollector(private val viewModel: SearchResultsViewModel) :
    FlowCollector<SuggestionType.FollowOn?> {

    override suspend fun emit(value: SuggestionType.FollowOn?) {
        this.onFollowOnSuggestion(value)
    }

    private suspend fun onFollowOnSuggestion(on: SuggestionType.FollowOn?) {
        // Emission is sequential, so each load returns before the next value is taken.
        on?.let {
            viewModel.loadSuggestions(it)
        }
    }
}
