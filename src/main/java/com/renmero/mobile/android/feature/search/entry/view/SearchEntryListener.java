/*
 * Callbacks from the search entry screen for text edits, submitted queries, chosen history items
 * and chosen suggestions. Every callback except the text change also carries a SearchSource.
 */
package com.renmero.mobile.android.feature.search.entry.view;

import com.renmero.mobile.android.feature.search.SearchSource;

public interface SearchEntryListener {

    public void onTextChanged(String text, boolean isEmpty);

    public void onQuerySubmitted(String query, SearchSource searchSource);

    public void onHistoryItemSelected(String text, int itemPosition, SearchSource searchSource);

    public void onSuggestionSelected(String suggestion, int suggestionType, SearchSource searchSource);
}
