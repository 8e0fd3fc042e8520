/*
 * Callbacks the search entry screen invokes on submit, text change and suggestion pick.
 */
package com.renmero.mobile.android.feature.recipes.ui.searchentry;

public interface SearchEntryCallbacks {
    void onSearchSubmitted(String query, boolean fromKeyboard);

    void onQueryChanged(String query);

    void onSuggestionSelected(String suggestion);
}
