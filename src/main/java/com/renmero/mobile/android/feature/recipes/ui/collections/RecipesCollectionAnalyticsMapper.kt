/*
 * Builds analytics events for recipes in a collection by passing every argument, unchanged and by
 * name, to a RecipeItemAnalyticsMapper and returning its result. Click events go through the
 * IRecipeItemAnalyticsMapper override. Impression events go through a method of this class alone,
 * so callers need the concrete type for those.
 */
package com.renmero.mobile.android.feature.recipes.ui.collections

import com.renmero.mobile.android.feature.recipes.analytics.IRecipeItemAnalyticsMapper
import com.renmero.mobile.android.feature.recipes.analytics.RecipeItemAnalyticsMapper
import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeItemClickEvent
import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeItemImpressionEvent
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeCollection
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem
import com.renmero.mobile.android.feature.recipes.ui.home.RecipeGroupAnalyticsData
import java.util.UUID

/**
 * The delegate is typed as the concrete RecipeItemAnalyticsMapper, so another
 * IRecipeItemAnalyticsMapper implementation cannot be injected here.
 */
class RecipesCollectionAnalyticsMapper(private val recipeItemAnalyticsMapper: RecipeItemAnalyticsMapper) :
    IRecipeItemAnalyticsMapper {

    /**
     * A null collectionId or groupAnalyticsData is passed on as null; this class adds no check or
     * default.
     */
    override fun createRecipeItemClickEvent(
        pageViewId: UUID,
        collectionId: String?,
        recipeItem: RecipeItem,
        analyticsListData: String,
        indexOfRecipe: Int,
        groupAnalyticsData: RecipeGroupAnalyticsData?,
        ): RecipeItemClickEvent {
        return recipeItemAnalyticsMapper.createRecipeItemClickEvent(
            pageViewId = pageViewId,
            collectionId = collectionId,
            recipeItem = recipeItem,
            analyticsListData = analyticsListData,
            indexOfRecipe = indexOfRecipe,
            groupAnalyticsData = groupAnalyticsData,
        )
    }

    /**
     * Takes a nullable RecipeCollection, where the click event takes only a collectionId string;
     * any null handling is left to the delegate.
     */
    fun createRecipeItemImpressionEvent(
    pageViewId: UUID,
    recipe: RecipeItem,
    recipeCollection: RecipeCollection?,
    groupAnalyticsData: RecipeGroupAnalyticsData?,
    analyticsListData: String,
    sequence: Int,
    ): RecipeItemImpressionEvent {
        return recipeItemAnalyticsMapper.createRecipeItemImpressionEvent(
            pageViewId = pageViewId,
            recipe = recipe,
            recipeCollection = recipeCollection,
            groupAnalyticsData = groupAnalyticsData,
            analyticsListData = analyticsListData,
            sequence = sequence,
        )
    }
}
