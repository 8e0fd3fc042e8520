/*
 * Receives click and impression reports from each suggestion button, with the query text, its list
 * position, the search source and where it appeared.
 */
package com.renmero.mobile.android.feature.search.suggestions.ui;

import com.renmero.mobile.android.feature.search.SearchSource;
import com.renmero.mobile.android.feature.search.analytics.events.SearchSuggestionLocation;

public interface SuggestionCallbacks {
    void onSuggestionClicked(String query, int index, SearchSource searchSource, SearchSuggestionLocation placement);

    void onSuggestionShown(String query, int index, SearchSource searchSource, SearchSuggestionLocation placement);
}
