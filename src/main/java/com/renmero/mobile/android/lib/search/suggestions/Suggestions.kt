/*
 * Names the three kinds of search suggestion lists. Refined and follow-on lists carry the search
 * term and show it in toString.
 */
package com.renmero.mobile.android.lib.search.suggestions

sealed class Suggestions {

    object PrimarySuggestions : Suggestions() {
        override fun toString() = "Primary Suggestions"
    }

    data class RefinedSuggestions(val searchTerm: String) : Suggestions() {
        override fun toString(): String = "Refined Suggestions for '$searchTerm'"
    }

    data class FollowOnSuggestions(val searchTerm: String) : Suggestions() {
        override fun toString(): String = "Follow-On Suggestions for '$searchTerm'"
    }
}
