package com.renmero.mobile.android.feature.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a search was started from: a suggestion of some kind, the search bar, a button or a custom
 * source named by a deep link. Passed in navigation arguments, so it is Parcelable; its toString()
 * is reported as the suggestion type.
 */
sealed class SearchSource : Parcelable {

    @Parcelize
    data class SearchSourceType(val suggestionKind: SuggestionKind) : SearchSource() {
        enum class SuggestionKind {
            AUTOCOMPLETE_SEARCH_SUGGESTION,
            PRIMARY_SEARCH_SUGGESTION,
            REFINED_SEARCH_SUGGESTION,
            FOLLOW_ON_SEARCH_SUGGESTION,
            HISTORIC_SEARCH,
            DEEP_LINK,
            NL_SUGGESTION,
            NL_PLACEHOLDER,
            NL_AUTODETECT,
            NL_BUTTON,
            NL_SEE_ALL_BUTTON,
            MEAL_ASSISTANT,
        }
    }

    @Parcelize
    data class Suggestion(val type: Type) : SearchSource() {
        enum class Type { REFINED_SEARCH_SUGGESTION }
    }

    @Parcelize
    data class SearchBar(val type: Type) : SearchSource() {
        enum class Type { TEXT_SEARCH, NL_PLACEHOLDER }
    }

    @Parcelize
    data class Button(val type: Type) : SearchSource() {
        enum class Type { NL_BUTTON }
    }

    @Parcelize
    data class Custom(val source: String) : SearchSource()
}
