package com.renmero.mobile.android.lib.recipes.domain.usecase;

import kotlin.coroutines.Continuation;

public interface FetchRecipeCollectionUseCase {
    /**
     * Suspend signature, like FetchRecipesUseCase, but for a recipe collection.
     */
    Object execute(Continuation continuation);
}
