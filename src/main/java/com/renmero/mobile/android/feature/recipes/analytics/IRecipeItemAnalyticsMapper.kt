package com.renmero.mobile.android.feature.recipes.analytics

import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeItemClickEvent
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem
import com.renmero.mobile.android.feature.recipes.ui.home.RecipeGroupAnalyticsData
import java.util.UUID

/**
 * Builds the click event of a recipe card. The screens' own mappers implement it by handing the
 * call on to [RecipeItemAnalyticsMapper].
 */
interface IRecipeItemAnalyticsMapper {
    fun createRecipeItemClickEvent(
        pageViewId: UUID,
        collectionId: String?,
        recipeItem: RecipeItem,
        analyticsListData: String,
        indexOfRecipe: Int,
        groupAnalyticsData: RecipeGroupAnalyticsData?,
    ): RecipeItemClickEvent
}
