/*
 * The store is this class's only state. Each invoke call asks the store again through
 * observeSuggestions and adds no filtering or mapping of its own.
 */
package com.renmero.mobile.android.feature.search.nlsearch.domain;

import com.renmero.mobile.android.feature.search.nlsearch.data.NLSearchSuggestionsStore;
import com.renmero.mobile.android.lib.search.suggestions.SearchSuggestionsSource;

/**
 * [SearchSuggestionsSource] adapter exposing the suggestions of [NLSearchSuggestionsStore].
 */
public final class NLSearchSuggestionsProvider implements SearchSuggestionsSource {
    public final NLSearchSuggestionsStore repository;

    @javax.inject.Inject
    public NLSearchSuggestionsProvider(NLSearchSuggestionsStore repository) {
        this.repository = repository;
    }

    @Override // com.renmero.mobile.android.lib.search.suggestions.SearchSuggestionsSource
    public kotlinx.coroutines.flow.Flow invoke() {
        return this.repository.observeSuggestions();
    }
}
