/*
 * Kotlin suspend-style contract: fetchRecipes takes only a Continuation and returns an untyped
 * Object.
 */
package com.renmero.mobile.android.lib.recipes.domain.repositories;

import kotlin.coroutines.Continuation;

public interface RecipesRepository {
    Object fetchRecipes(Continuation continuation);
}
