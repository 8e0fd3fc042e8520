package com.renmero.mobile.android.feature.search.entry.model

import com.renmero.mobile.android.feature.search.SearchSource

/**
 * The suggestions (terms or history entries) shown on the search entry screen, tagged with the
 * source that a selection from them reports.
 */
data class SearchEntryResult(
    val suggestions: List<String>,
    val searchSourceType: SearchSource,
)
