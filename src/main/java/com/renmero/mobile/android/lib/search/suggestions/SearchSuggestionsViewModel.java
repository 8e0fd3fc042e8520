package com.renmero.mobile.android.lib.search.suggestions;

import kotlinx.coroutines.flow.p0;

public interface SearchSuggestionsViewModel {
    p0 getResultsFlow();

    Suggestions getResults();

    void onQueryChanged(String query);

    void onSuggestionSelected(String suggestion);
}
