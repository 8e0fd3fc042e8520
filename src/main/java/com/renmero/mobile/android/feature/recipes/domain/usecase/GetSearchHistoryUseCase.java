/*
 * Implements the library's FetchRecipeCollectionUseCase by calling RecipesRepository.fetchRecipes.
 */
package com.renmero.mobile.android.feature.recipes.domain.usecase;

import com.renmero.mobile.android.lib.recipes.domain.repositories.RecipesRepository;
import com.renmero.mobile.android.lib.recipes.domain.usecase.FetchRecipeCollectionUseCase;

import kotlin.coroutines.Continuation;

public final class GetSearchHistoryUseCase implements FetchRecipeCollectionUseCase {
    public final RecipesRepository repository;

    /**
     * Has no injection annotation, so whatever constructs this class must supply the repository
     * itself.
     */
    public GetSearchHistoryUseCase(RecipesRepository recipesRepository) {
        this.repository = recipesRepository;
    }

    @Override // com.renmero.mobile.android.lib.recipes.domain.usecase.FetchRecipeCollectionUseCase
    public Object execute(Continuation continuation) {
        // The caller's continuation is passed through, so the repository's result or suspension
        // marker is returned as is.
        return this.repository.fetchRecipes(continuation);
    }
}
