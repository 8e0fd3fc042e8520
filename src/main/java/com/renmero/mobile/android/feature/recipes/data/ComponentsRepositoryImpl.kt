/*
 * Loads the recipe components home data by fetching the DTO from RecipeApi and converting it with
 * RecipeResultMapper into RecipeComponents, all on the injected default dispatcher.
 */
package com.renmero.mobile.android.feature.recipes.data

import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.lib.recipes.domain.repositories.RecipesRepository
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeComponents
import kotlinx.coroutines.withContext

class ComponentsRepositoryImpl(private val api: RecipeApi,
                               private val mapper: RecipeResultMapper,
                               private val dispatchers: AppCoroutinesDispatchers)
    : RecipesRepository {
    /**
     * Neither the request nor the mapping is wrapped in error handling, so their exceptions reach
     * the caller.
     */
    override suspend fun fetchRecipes(): RecipeComponents = withContext(dispatchers.default) {
        mapper.mapSearchResult(api.getComponentsHome())
    }
}
