/*
 * Acts as the final stage for refined-suggestion triggers, handing each accepted value to the view
 * model's loader.
 */
package com.renmero.mobile.android.feature.search.results.ui

import com.renmero.mobile.android.lib.search.suggestions.SuggestionType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads suggestions for each non-null refined suggestion emitted by the scroll trigger.
 */
private class ScrollTriggerCollector(
    private val viewModel: SearchResultsViewModel,
) : FlowCollector<SuggestionType.Refined?> {

    override suspend fun emit(value: SuggestionType.Refined?) {
        onRefinedSuggestion(value)
    }

    /**
     * Emission is sequential, so the next upstream value waits until loadSuggestions returns;
     * nulls trigger nothing.
     */
    private suspend fun onRefinedSuggestion(refined: SuggestionType.Refined?) {
        refined?.let {
            viewModel.loadSuggestions(it)
        }
    }
}
