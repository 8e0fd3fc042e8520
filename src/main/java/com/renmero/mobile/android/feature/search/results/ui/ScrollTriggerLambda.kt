/*
 * Decides whether a scroll event should trigger loading refined suggestions, returning the refined
 * suggestion to load or null.
 */
package com.renmero.mobile.android.feature.search.results.ui

import com.renmero.mobile.android.lib.search.suggestions.SuggestionType
import timber.log.Timber

private class ScrollTriggerLambda(private val viewModel: SearchResultsViewModel) {

    fun invokeWithState(scrolled: Boolean, suggestionType: SuggestionType?): SuggestionType.Refined? {
        Timber.Forest.d("Trigger from Scroll: Scrolled: $scrolled ; Suggestion Type: $suggestionType")
        // All three conditions must hold; for example, scrolled=false, or a view model that
        // already has a suggestion type, gives null.
        return when {
            scrolled &&
                suggestionType is SuggestionType.Refined &&
                viewModel.getSuggestionType() == null -> suggestionType
            else -> null
        }
    }

    /**
     * Lets an instance be called like a function, e.g. trigger(true, type).
     */
    operator fun invoke(scrolled: Boolean, suggestionType: SuggestionType?) = invokeWithState(scrolled, suggestionType)
}
