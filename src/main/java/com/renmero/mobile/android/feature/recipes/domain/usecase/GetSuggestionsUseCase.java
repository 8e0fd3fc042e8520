/*
 * Use case that fetches query suggestions for a search string from SearchRepository.
 */
package com.renmero.mobile.android.feature.recipes.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.recipes.domain.repositories.SearchRepository;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class GetSuggestionsUseCase {
    public final SearchRepository repository;

    @Inject

    public GetSuggestionsUseCase(SearchRepository searchRepository) {
        this.repository = searchRepository;
    }

    public final Object execute(String query, Continuation continuation) {
        // The query is forwarded unchanged; empty or null input handling is left to the
        // repository.
        return this.repository.getSuggestions(query, continuation);
    }
}
