@file:JvmName("NLSuggestionsComposable")

package com.renmero.mobile.android.feature.search.nlsearch.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import com.renmero.mobile.android.feature.search.SearchSource

/**
 * The Kotlin entry of the compiled-form NLSuggestionsKt: a suggestion's button tap goes to its action
 * callback (here [onSuggestionClick]) and its impression to its click callback (here [onSuggestionImpression]).
 */
@Composable
fun NLSuggestions(
    nlSuggestions: List<String>,
    onSuggestionClick: (String, Int, SearchSource?) -> Unit,
    onSuggestionImpression: (String, Int, SearchSource?) -> Unit,
) {
    NLSuggestionsKt.NLSuggestions(nlSuggestions, onSuggestionClick, onSuggestionImpression, r.of(currentComposer), 0)
}
