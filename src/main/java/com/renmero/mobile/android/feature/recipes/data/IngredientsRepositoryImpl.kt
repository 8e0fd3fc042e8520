/*
 * Loads the ingredients for one recipe id by calling RecipeApi.getIngredients and converting the
 * DTO with RecipeMapper into IngredientSearchResults.
 */
package com.renmero.mobile.android.feature.recipes.data

import javax.inject.Inject
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.recipes.domain.model.IngredientSearchResults
import com.renmero.mobile.android.feature.recipes.domain.repositories.RecipeDetailsRepository
import kotlinx.coroutines.withContext

class IngredientsRepositoryImpl @Inject constructor(private val api: RecipeApi,
                                private val mapper: RecipeMapper,
                                private val dispatchers: AppCoroutinesDispatchers)
    : RecipeDetailsRepository {

    override suspend fun loadDetails(recipeId: String): IngredientSearchResults =
        withContext(dispatchers.default) {
            // The request and the mapping both run on the default dispatcher, so the caller only
            // suspends, and recipeId goes unchanged into the URL path.
            mapper.mapRecipe(api.getIngredients(recipeId))
        }
}
