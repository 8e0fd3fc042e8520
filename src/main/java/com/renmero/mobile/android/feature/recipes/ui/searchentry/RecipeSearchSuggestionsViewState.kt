/*
 * Holds the search term and history suggestions for the search entry screen. The factory creates
 * the first state, and each later state is a copy made by withSuggestions or withSearchTerm.
 */
package com.renmero.mobile.android.feature.recipes.ui.searchentry

import java.util.UUID

internal data class RecipeSearchSuggestionsViewState(
    val searchTerm: String,
    val forceUpdateKey: UUID,
    val suggestions: List<String> = listOf(),
    /**
     * Stable representation of [suggestions] list implemented as Integer, so list changes can be tracked.
     */
    @SuppressWarnings("UnusedPrivateProperty")
    private val suggestionsVersion: Int = 0,
) {

    companion object Factory {

        fun createInitial() = RecipeSearchSuggestionsViewState(
            searchTerm = "",
            forceUpdateKey = UUID.randomUUID(),
        )
    }

    /**
     * suggestionsVersion is a constructor property, so it takes part in data-class equality.
     * Raising it here (for example from 3 to 4) makes each new result a different state, even when
     * the list matches the previous one.
     */
    fun withSuggestions(searchTerm: String, suggestions: List<String>) = copy(
        searchTerm = searchTerm,
        suggestions = suggestions,
        suggestionsVersion = suggestionsVersion + 1,
    )

    /**
     * A new random forceUpdateKey is made only when forceUpdate is true; otherwise the key is kept
     * and only the term changes.
     */
    fun withSearchTerm(searchTerm: String, forceUpdate: Boolean) = copy(
        searchTerm = searchTerm,
        forceUpdateKey = if (forceUpdate) UUID.randomUUID() else forceUpdateKey,
    )
}
