package com.renmero.mobile.android.feature.search.suggestions.ui

import com.renmero.mobile.android.feature.search.SearchSource
import com.renmero.mobile.android.feature.search.analytics.events.SearchSuggestionLocation

interface SuggestionCallbacks {

    /**
     * Triggered on search suggestion selection
     *
     * @param suggestion - suggested word selected
     * @param positionInList - position of the suggestion in the whole list of suggestions
     * @param searchSource - source of search
     * @param location - location of the search suggestion on the autosuggestion dropdown
     */
    fun onSuggestionSelected(suggestion: String, positionInList: Int, searchSource: SearchSource, location: SearchSuggestionLocation)

    /**
     * Takes the same arguments as onSuggestionSelected, so positionInList again counts across the
     * whole list, not within location.
     */
    fun onSuggestionClicked(suggestion: String, positionInList: Int, searchSource: SearchSource, location: SearchSuggestionLocation)
}
