/*
 * Use case that runs a recipe search for a query through SearchRepository.
 */
package com.renmero.mobile.android.feature.recipes.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.recipes.domain.repositories.SearchRepository;

import kotlin.coroutines.Continuation;

public final class SearchRecipesUseCase {
    public final SearchRepository repository;

    @Inject

    public SearchRecipesUseCase(SearchRepository searchRepository) {
        this.repository = searchRepository;
    }

    public final Object execute(String query, Continuation continuation) {
        // The caller's continuation goes straight through, so the search result, or the suspension
        // marker, is this method's return value.
        return this.repository.searchRecipes(query, continuation);
    }
}
