package com.renmero.mobile.android.lib.search.suggestions

import kotlinx.coroutines.flow.StateFlow

/**
 * Callers push input through updateTerm and read results from suggestions, which always holds a
 * current list.
 */
interface SmartSearchTracker {
    /**
     * Indication of the suggestion type
     */
    val suggestionType: SuggestionType

    /**
     * Updates input to track suggestions for
     */
    fun recordSearch(term: String)

    /**
     * Resets internal data
     */
    fun reset()

    /**
     * Suggestions. Variance happens based on [suggestionType]
     */
    val suggestions: StateFlow<SuggestionType>
}
