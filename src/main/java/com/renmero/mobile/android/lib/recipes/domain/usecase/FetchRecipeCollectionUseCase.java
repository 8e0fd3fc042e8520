package com.renmero.mobile.android.lib.recipes.domain.usecase;

import com.renmero.mobile.android.lib.recipes.domain.model.RecipeComponents;

import kotlin.coroutines.Continuation;

public interface FetchRecipeCollectionUseCase {
    /**
     * Suspend signature, like FetchRecipesUseCase, but for a recipe collection: gives its RecipeComponents.
     */
    Object execute(Continuation<? super RecipeComponents> continuation);
}
