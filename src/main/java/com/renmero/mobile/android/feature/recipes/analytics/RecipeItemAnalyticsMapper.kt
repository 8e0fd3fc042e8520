/*
 * Builds recipe-card click and impression events with positional constructor calls and keeps no
 * state. Any change to the event constructors' parameter order must therefore be mirrored in these
 * arguments.
 */
package com.renmero.mobile.android.feature.recipes.analytics

import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeItemClickEvent
import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeItemImpressionEvent
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem
import com.renmero.mobile.android.feature.recipes.ui.home.RecipeGroupAnalyticsData
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeCollection
import java.util.UUID
import javax.inject.Inject

/**
 * Builds the click and impression events of recipe cards; the analytics list name and the
 * position are passed through as given (the impression's position as text).
 */
class RecipeItemAnalyticsMapper @Inject constructor() : IRecipeItemAnalyticsMapper {

    /**
     * The arguments go on in the order they arrive, with a nullable collectionId and group data.
     */
    override fun createRecipeItemClickEvent(
        pageViewId: UUID,
        collectionId: String?,
        recipeItem: RecipeItem,
        analyticsListData: String,
        indexOfRecipe: Int,
        groupAnalyticsData: RecipeGroupAnalyticsData?,
    ): RecipeItemClickEvent =
        RecipeItemClickEvent(pageViewId, collectionId, recipeItem, analyticsListData, indexOfRecipe, groupAnalyticsData)

    /**
     * This method is not part of IRecipeItemAnalyticsMapper, so a caller needs this class rather
     * than the interface. The event takes the collection before the recipe, the reverse of this
     * method's parameters, and takes the sequence as text, so 3 becomes "3".
     */
    fun createRecipeItemImpressionEvent(
        pageViewId: UUID,
        recipe: RecipeItem,
        recipeCollection: RecipeCollection?,
        groupAnalyticsData: RecipeGroupAnalyticsData?,
        analyticsListData: String,
        sequence: Int,
    ): RecipeItemImpressionEvent =
        RecipeItemImpressionEvent(
            pageViewId,
            recipeCollection,
            recipe,
            analyticsListData,
            sequence.toString(),
            groupAnalyticsData,
        )
}
