/*
 * Holds the immutable state of the search entry input, with the typed term, suggestion lists and
 * keys that let observers tell otherwise equal states apart. Every update returns a copy instead
 * of mutating.
 */
package com.renmero.mobile.android.feature.search.entry.viewmodel

import com.renmero.mobile.android.feature.search.SearchSource
import java.util.UUID

data class SearchEntryState(
    val searchTerm: String,
    val forceUpdateKey: UUID,
    val suggestions: List<String> = emptyList(),
    val searchSource: SearchSource? = null,
    val suggestionsVersion: Int = 0,
    val nlSuggestions: List<String> = emptyList(),
) {

    fun updateSearchTerm(searchTerm: String, forceUpdate: Boolean): SearchEntryState {
        // A fresh random key makes the new state unequal to the old one even when the term is
        // unchanged, whereas false keeps the key so an identical term gives an equal state.
        val uuid = if (forceUpdate) {
            UUID.randomUUID()
        } else {
            forceUpdateKey
        }
        return copy(searchTerm = searchTerm, forceUpdateKey = uuid)
    }

    fun updateSuggestions(
        searchTerm: String,
        suggestions: List<String>,
        searchSource: SearchSource,
    ): SearchEntryState = copy(
        searchTerm = searchTerm,
        suggestions = suggestions,
        searchSource = searchSource,
        suggestionsVersion = this.suggestionsVersion + 1,
    )

    fun withNlSuggestions(nlSuggestions: List<String>): SearchEntryState = copy(nlSuggestions = nlSuggestions)

    internal companion object {
        fun create(initialSearchTerm: String): SearchEntryState = SearchEntryState(initialSearchTerm, UUID.randomUUID())
    }
}
