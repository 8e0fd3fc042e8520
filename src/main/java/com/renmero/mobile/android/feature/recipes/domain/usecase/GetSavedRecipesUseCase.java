/*
 * Use case that fetches one page of saved recipes from SearchRepository.
 */
package com.renmero.mobile.android.feature.recipes.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.recipes.domain.repositories.SearchRepository;

import kotlin.coroutines.Continuation;

public final class GetSavedRecipesUseCase {
    public final SearchRepository repository;

    @Inject

    public GetSavedRecipesUseCase(SearchRepository searchRepository) {
        this.repository = searchRepository;
    }

    public final Object execute(int page, int pageSize, Continuation continuation) {
        // Returns the repository's value directly, so suspension and errors reach the caller
        // without being changed here.
        return this.repository.getSavedRecipes(page, pageSize, continuation);
    }
}
