/*
 * Supplies search suggestions as a Flow returned by invoke.
 */
package com.renmero.mobile.android.lib.search.suggestions;

public interface SearchSuggestionsSource {
    kotlinx.coroutines.flow.Flow invoke();
}
