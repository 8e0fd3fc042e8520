/*
 * Closed set of suggestion kinds: a single Primary object, plus Refined and FollowOn variants tied
 * to a term, each with a readable toString.
 */
package com.renmero.mobile.android.lib.search.suggestions

sealed class SuggestionType {
    object Primary : SuggestionType() {
        override fun toString() = "Primary Suggestions"
    }

    data class Refined(val term: String) : SuggestionType() {
        override fun toString() = "Refined Suggestions for '$term'"
    }
    data class FollowOn(val term: String) : SuggestionType() {
        override fun toString() = "Follow-On Suggestions for '$term'"
    }
}
