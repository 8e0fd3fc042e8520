/*
 * Static helper that assigns a SearchResultsAdapter to a fragment's autoCompleteSearchAdapter
 * field, replacing any earlier value.
 */
package com.renmero.mobile.android.feature.address.search.ui;

public abstract class AutocompleteSearchFragmentOldStateSetter {
    public static void setState(AutocompleteSearchFragmentOld autocompleteSearchFragmentOld, SearchResultsAdapter searchResultsAdapter) {
        autocompleteSearchFragmentOld.autoCompleteSearchAdapter = searchResultsAdapter;
    }
}
