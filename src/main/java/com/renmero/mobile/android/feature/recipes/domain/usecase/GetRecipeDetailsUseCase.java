/*
 * Use case that loads a recipe's details by id from RecipeDetailsRepository.
 */
package com.renmero.mobile.android.feature.recipes.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.recipes.domain.repositories.RecipeDetailsRepository;

import kotlin.coroutines.Continuation;

public final class GetRecipeDetailsUseCase {
    public final RecipeDetailsRepository repository;

    @Inject

    public GetRecipeDetailsUseCase(RecipeDetailsRepository recipeDetailsRepository) {
        this.repository = recipeDetailsRepository;
    }

    public final Object execute(String recipeId, Continuation continuation) {
        // The id is passed on unchecked, and the repository's result or suspension marker is
        // returned unchanged.
        return this.repository.loadDetails(recipeId, continuation);
    }
}
