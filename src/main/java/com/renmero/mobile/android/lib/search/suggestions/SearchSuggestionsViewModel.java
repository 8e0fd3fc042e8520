/*
 * Exposes suggestion results as a StateFlow and a current value, and takes query changes and
 * selected suggestions as input.
 */
package com.renmero.mobile.android.lib.search.suggestions;

import kotlinx.coroutines.flow.StateFlow;

public interface SearchSuggestionsViewModel {
    StateFlow getResultsFlow();

    Suggestions getResults();

    void onQueryChanged(String query);

    void onSuggestionSelected(String suggestion);
}
