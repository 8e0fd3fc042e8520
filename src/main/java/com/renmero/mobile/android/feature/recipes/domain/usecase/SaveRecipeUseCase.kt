/*
 * Requires a logged-in user and throws RecipeNotFoundException.INSTANCE otherwise, before any
 * repository call. When delete is true it deletes the recipe by id; otherwise it fetches it
 * through getRecipe. Either way it then clears the repository cache.
 */
package com.renmero.mobile.android.feature.recipes.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.feature.recipes.domain.repositories.SearchRepository

internal class SaveRecipeUseCase @Inject constructor(
    private val repository: SearchRepository,
    private val authPreferences: AuthPreferences,
) {

    suspend fun execute(
        recipeId: String,
        delete: Boolean,
    ) {
        if (!authPreferences.isLoggedIn()) throw RecipeNotFoundException.INSTANCE
        if (delete) repository.deleteRecipe(recipeId) else repository.getRecipe(recipeId)
        repository.clearCache()
    }
}
