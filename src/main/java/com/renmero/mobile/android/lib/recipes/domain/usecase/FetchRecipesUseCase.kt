package com.renmero.mobile.android.lib.recipes.domain.usecase

/**
 * Suspending use case with no input; its implementer (bound through RecipeModule) clears the recipe
 * search history.
 */
interface FetchRecipesUseCase {
    suspend fun execute()
}
