/*
 * Lets Kotlin code call the SearchSuggestion composable of SearchSuggestionKt with named, typed
 * parameters: each argument is passed through in order, the padding is given as h3.of(padding),
 * and r.of(currentComposer) and zero are appended last.
 */
@file:JvmName("SearchSuggestionComposable")

package com.renmero.mobile.android.feature.search.suggestions.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.h3
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import com.renmero.mobile.android.core.impressions.ImpressionTracker
import com.renmero.mobile.android.feature.search.SearchSource
import com.renmero.mobile.android.feature.search.analytics.events.SearchSuggestionLocation

/** The Kotlin entry of SearchSuggestionKt.SearchSuggestion (compiled form): one suggestion chip. */
@Composable
fun SearchSuggestion(
    query: String,
    index: Int,
    labelRes: Int?,
    padding: PaddingValues,
    impressionTracker: ImpressionTracker,
    searchSource: SearchSource,
    placement: SearchSuggestionLocation,
    suggestionCallbacks: SuggestionCallbacks,
) {
    // The arguments are positional, so their order must match
    // SearchSuggestionKt.SearchSuggestion's parameter list exactly.
    SearchSuggestionKt.SearchSuggestion(
        query, index, labelRes, h3.of(padding), impressionTracker, searchSource, placement, suggestionCallbacks,
        r.of(currentComposer), 0,
    )
}
