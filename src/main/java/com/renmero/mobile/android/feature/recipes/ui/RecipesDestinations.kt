/*
 * Defines a closed set of parcelable, serializable value types, each holding the arguments one
 * recipes destination needs. Every property must stay a type both Parcelize and
 * kotlinx.serialization can handle.
 */
package com.renmero.mobile.android.feature.recipes.ui

import android.os.Parcelable
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeCollection
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

sealed interface RecipesDestinations : Parcelable {

    /**
     * Only recipeId is required; collection and sourceEventId default to null.
     */
    @Serializable
    @Parcelize
    data class RecipeDetails(
        val recipeId: String,
        val collection: RecipeCollection? = null,
        val sourceEventId: String? = null,
    ) : RecipesDestinations

    /**
     * sourceEventId is nullable but has no default, so callers must pass it, even as null.
     */
    @Serializable
    @Parcelize
    data class CollectionDetails(
        val recipeCollectionId: String,
        val sourceEventId: String?,
    ) : RecipesDestinations

    @Serializable
    @Parcelize
    data class SearchResults(
        val searchQuery: String,
        val recipeSearchSource: String,
    ) : RecipesDestinations

    @Serializable
    @Parcelize
    data object SearchSuggestions : RecipesDestinations

    @Serializable
    @Parcelize
    data class ShopForIngredients(
        val recipeId: String,
    ) : RecipesDestinations

    /**
     * A plain object rather than a data object, so toString gives the default class-and-hash form.
     */
    @Serializable
    @Parcelize
    object Home : RecipesDestinations

    @Serializable
    @Parcelize
    object AllCollections : RecipesDestinations

    @Serializable
    @Parcelize
    data object SavedRecipes : RecipesDestinations
}
