/*
 * Use case that fetches one page of recent recipes from SearchRepository.
 */
package com.renmero.mobile.android.feature.recipes.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.recipes.domain.model.AllRecipeCollections;
import com.renmero.mobile.android.feature.recipes.domain.repositories.SearchRepository;

import kotlin.coroutines.Continuation;

public final class GetRecentRecipesUseCase {
    public final SearchRepository repository;

    @Inject

    public GetRecentRecipesUseCase(SearchRepository searchRepository) {
        this.repository = searchRepository;
    }

    /**
     * The continuation is typed to AllRecipeCollections, the result type callers expect. The page
     * and page size are passed on unchecked, so the repository decides how to treat out-of-range
     * values.
     */
    public final Object execute(int page, int pageSize, Continuation<? super AllRecipeCollections> continuation) {
        return this.repository.getRecentRecipes(page, pageSize, continuation);
    }
}
