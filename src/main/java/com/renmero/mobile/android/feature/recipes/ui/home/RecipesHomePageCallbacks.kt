/*
 * Declares the handlers the recipes home page calls for searching, retrying, impressions, clicks
 * and browsing collections. Every item, collection and group analytics argument is nullable, so
 * implementations must handle missing data.
 */
package com.renmero.mobile.android.feature.recipes.ui.home

import com.renmero.mobile.android.lib.recipes.domain.model.RecipeCollection
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeCollectionItem
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem

interface RecipesHomePageCallbacks {
    fun onSearchFocused()
    fun onSearchClicked()
    fun onRetry()
    fun onRecipeImpressed(
        recipeItem: RecipeItem?,
        recipeCollection: RecipeCollection?,
        groupAnalyticsData: RecipeGroupAnalyticsData?,
        sequence: Int,
    )
    /**
     * Recipe impression and click positions are non-null Int, but the collection variants take
     * Int?, so collection handlers must also handle a missing position.
     */
    fun onCollectionImpressed(
        collectionItem: RecipeCollectionItem?,
        collectionName: String?,
        groupAnalyticsData: RecipeGroupAnalyticsData?,
        collectionSequence: Int?,
    )
    fun onRecipeClicked(
        recipeItem: RecipeItem?,
        groupAnalyticsData: RecipeGroupAnalyticsData?,
        recipeCollectionItem: RecipeCollectionItem?,
        indexOfRecipe: Int,
    )
    fun onCollectionClicked(
        collectionItem: RecipeCollectionItem?,
        groupAnalyticsData: RecipeGroupAnalyticsData?,
        indexOfCollection: Int?,
    )
    fun onBrowseCollectionsClicked()
}
