package com.renmero.mobile.android.feature.search.analytics.events

/**
 * Where a search suggestion was shown; the events report the constant's name. The constants are
 * those the callers name: the entry screen's search bar, the results ribbon and the no-results page.
 */
enum class SearchSuggestionLocation {
    SEARCH_BAR,
    RIBBON,
    NO_RESULTS,
}
