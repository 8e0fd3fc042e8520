/*
 * Runs an NL search by handing the query and the optional count straight to
 * NLSearchSuggestionsStore.classify.
 */
package com.renmero.mobile.android.feature.search.nlsearch.domain;

import com.renmero.mobile.android.feature.search.nlsearch.data.NLSearchSuggestionsStore;

import kotlin.coroutines.Continuation;

/**
 * Fetches NL search results for a user query.
 */
public final class NLSearchUseCase {
    public final NLSearchSuggestionsStore repository;

    @javax.inject.Inject
    public NLSearchUseCase(NLSearchSuggestionsStore repository) {
        this.repository = repository;
    }

    /**
     * Kotlin suspend form: the Object result is either the search result or the coroutine
     * suspension marker, and num may be null.
     */
    public final Object search(String query, Integer num, Continuation continuation) {
        return this.repository.classify(query, num, continuation);
    }
}
