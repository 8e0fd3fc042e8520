/*
 * Implements SearchRepository by pairing each RecipeApi call with a mapper that turns the returned
 * DTO into a domain model. The read methods switch to the injected default dispatcher, so the
 * request and the mapping both run there, while the save and unsave calls go straight to the API.
 * The saved-recipe stream comes from RecipeObserver, and clearCache asks that observer to refresh.
 * No method catches errors, so network and mapping exceptions reach the caller.
 */
package com.renmero.mobile.android.feature.recipes.data

import javax.inject.Inject
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.recipes.domain.RecipeObserver
import com.renmero.mobile.android.feature.recipes.domain.model.AllRecipeCollections
import com.renmero.mobile.android.feature.recipes.domain.model.CollectionDetailsUiModel
import com.renmero.mobile.android.feature.recipes.domain.model.HomeGroupModel
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeDetails
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeSearchResult
import com.renmero.mobile.android.feature.recipes.domain.model.SavedRecipes
import com.renmero.mobile.android.feature.recipes.domain.repositories.SearchRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class RecipeRepositoryImpl @Inject constructor(private val api: RecipeApi,
                           private val recipeMapper: RecipeInfoMapper,
                           private val collectionsMapper: RecipeDetailMapper,
                           private val homeMapper: ShoppingListMapper,
                           private val searchMapper: ServingMapper,
                           private val savedRecipesMapper: ReviewMapper,
                           private val savedRecipesStore: RecipeObserver,
                           private val dispatchers: AppCoroutinesDispatchers) : SearchRepository {

    /**
     * This is read once at construction, so every caller of observeSearchHistory gets this same
     * Flow instance.
     */
    private val savedRecipesFlow = savedRecipesStore.observeRecipes()
    override suspend fun searchRecipes(recipeId: String): RecipeDetails = withContext(dispatchers.default) {
        recipeMapper.mapInfo(api.getRecipe(recipeId))
    }

    /**
     * Sends the PUT save request with no dispatcher switch, since a Retrofit suspend call does not
     * block the calling thread.
     */
    override suspend fun getRecipe(recipeId: String) {
        api.saveRecipe(recipeId)
    }

    /**
     * Touches only the observer and makes no API call.
     */
    override suspend fun clearCache() {
        savedRecipesStore.refresh()
    }

    override suspend fun getRecipePage(
        searchTerm: String,
        limit: Int,
        offset: Int
    ): RecipeSearchResult =
        withContext(dispatchers.default) {
            searchMapper.mapServings(
                api.searchRecipes(
                    searchTerm,
                    limit,
                    offset
                )
            )
        }

    override suspend fun getSuggestions(collectionIdReference: String): CollectionDetailsUiModel? =
        withContext(dispatchers.default) {
            collectionsMapper.mapDetail(api.getCollection(collectionIdReference))
        }

    /**
     * Because of generic erasure the cast accepts any Flow, and the element type is checked only
     * when a collector reads values.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeSearchHistory(): Flow<List<String>> =
        savedRecipesFlow as Flow<List<String>>

    override suspend fun getSavedRecipes(limit: Int, offset: Int): SavedRecipes = withContext(dispatchers.default) {
        savedRecipesMapper.mapReview(api.getSavedRecipes(limit, offset))
    }

    /**
     * collectionsMapper serves both the single-collection result, through mapDetail, and this
     * paged collection list, through mapEntry.
     */
    override suspend fun getRecentRecipes(limit: Int, offset: Int): AllRecipeCollections = withContext(dispatchers.default) {
        collectionsMapper.mapEntry(api.getCollections(limit, offset))
    }

    override suspend fun getFavorites(): HomeGroupModel = withContext(dispatchers.default) {
        homeMapper.mapShoppingList(api.getHome())
    }

    /**
     * Counterpart of getRecipe, it sends DELETE to the same save path without switching
     * dispatcher.
     */
    override suspend fun deleteRecipe(recipeId: String) {
        api.unsaveRecipe(recipeId)
    }
}
