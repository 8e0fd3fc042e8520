/*
 * Builds analytics page events for the recipes home page. Through Kotlin interface delegation, the
 * item and collection mapping interfaces are served by the two injected mappers. The class itself
 * adds two events, and each one wraps the caller's page view id, a fixed type code and a readable
 * description.
 */
package com.renmero.mobile.android.feature.recipes.ui.home

import com.renmero.mobile.android.feature.recipes.analytics.IRecipeCollectionAnalyticsMapper
import com.renmero.mobile.android.feature.recipes.analytics.IRecipeItemAnalyticsMapper
import com.renmero.mobile.android.feature.recipes.analytics.RecipeCollectionAnalyticsMapper
import com.renmero.mobile.android.feature.recipes.analytics.RecipeItemAnalyticsMapper
import com.renmero.mobile.android.core.analytics.events.PageEvent
import java.util.UUID

class RecipesHomePageAnalyticsMapper(
    val recipeItemAnalyticsMapper: RecipeItemAnalyticsMapper,
    val recipeCollectionAnalyticsMapper: RecipeCollectionAnalyticsMapper,
) : IRecipeItemAnalyticsMapper by recipeItemAnalyticsMapper,
    IRecipeCollectionAnalyticsMapper by recipeCollectionAnalyticsMapper {

    /**
     * The third argument is always an empty list here, so this click event carries no extra
     * entries.
     */
    fun createBrowseCollectionsClickEvent(pageViewId: UUID) = PageEvent(
        pageViewId,
        PageEvent.Type(
            "RECIPES_COLLECTIONS_BROWSE_BUTTON_CLICKED",
            "User Clicked on Browse Collections Card from Recipe Homepage",
        ),
        listOf(),
    )

    /**
     * Like the browse event, this is rebuilt on every call with no extra entries.
     */
    fun createSearchInputFocusEvent(pageViewId: UUID) = PageEvent(
        pageViewId,
        PageEvent.Type(
            "RECIPE_SEARCH_INPUT_FOCUS",
            "The Recipe Search Input Bar gained Focus",
        ),
        listOf(),
    )
}
