/*
 * Contract for loading one recipe's details by id as a suspend-style call.
 */
package com.renmero.mobile.android.feature.recipes.domain.repositories;

import kotlin.coroutines.Continuation;

public interface RecipeDetailsRepository {

    Object loadDetails(String recipeId, Continuation continuation);
}
