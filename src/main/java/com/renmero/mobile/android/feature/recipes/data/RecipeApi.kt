/*
 * Declares the recipe endpoints as a Retrofit interface, with every path relative to v1/recipes
 * and resolved against the base URL of the Retrofit instance that builds it. Retrofit generates
 * the implementation, and the repositories call these suspend functions and pass the returned DTOs
 * to their mappers. For suspend functions, Retrofit throws HttpException when the response is not
 * 2xx.
 */
package com.renmero.mobile.android.feature.recipes.data

import com.renmero.mobile.android.feature.recipes.data.dto.IngredientSearchResultsDto
import com.renmero.mobile.android.feature.recipes.data.dto.RecipeCollectionDetailsDto
import com.renmero.mobile.android.feature.recipes.data.dto.RecipeCollectionListDto
import com.renmero.mobile.android.feature.recipes.data.dto.RecipeComponentsOnHomePageDto
import com.renmero.mobile.android.feature.recipes.data.dto.RecipeDetailsDto
import com.renmero.mobile.android.feature.recipes.data.dto.RecipeHomePageDto
import com.renmero.mobile.android.feature.recipes.data.dto.RecipeSearchDto
import com.renmero.mobile.android.feature.recipes.data.dto.SavedRecipesDto
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface RecipeApi {
    @GET("v1/recipes/{recipeId}")
    suspend fun getRecipe(@Path("recipeId") recipeId: String): RecipeDetailsDto

    /**
     * Save and unsave use the same path and differ only in verb, PUT here and DELETE below, and
     * the Unit return means any response body is ignored.
     */
    @PUT("v1/recipes/{recipeId}/save")
    suspend fun saveRecipe(@Path("recipeId") recipeId: String)

    @GET("v1/recipes/{recipeId}/ingredients")
    suspend fun getIngredients(@Path("recipeId") recipeId: String): IngredientSearchResultsDto

    /**
     * Query parameters are appended in declaration order, so ("pasta", 20, 40) requests
     * v1/recipes/search?searchTerm=pasta&limit=20&offset=40.
     */
    @GET("v1/recipes/search")
    suspend fun searchRecipes(
        @Query("searchTerm") searchTerm: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): RecipeSearchDto

    @GET("v1/recipes/collections/{collectionId}")
    suspend fun getCollection(@Path("collectionId") collectionId: String): RecipeCollectionDetailsDto

    @GET("v1/recipes/components/home")
    suspend fun getComponentsHome(): RecipeComponentsOnHomePageDto

    /**
     * Like search, these two list endpoints take limit and offset as query parameters and pass
     * them through unchanged.
     */
    @GET("v1/recipes/saved-recipes")
    suspend fun getSavedRecipes(@Query("limit") limit: Int, @Query("offset") offset: Int): SavedRecipesDto

    @GET("v1/recipes/collections")
    suspend fun getCollections(@Query("limit") limit: Int, @Query("offset") offset: Int): RecipeCollectionListDto

    @DELETE("v1/recipes/{recipeId}/save")
    suspend fun unsaveRecipe(@Path("recipeId") recipeId: String)

    @GET("v1/recipes/home")
    suspend fun getHome(): RecipeHomePageDto
}
