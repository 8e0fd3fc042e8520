/*
 * Builds analytics page events for the recipe search screen. It makes two fixed events with no
 * attributes, one for search input focus and one for the browse button click. It also makes recipe
 * impression events. The RecipeEventMapper interface is implemented by delegating to the injected
 * DefaultRecipeEventMapper, so its members behave exactly as that mapper's do.
 */
package com.renmero.mobile.android.feature.recipes.ui.searchresults

import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.feature.recipes.analytics.DefaultRecipeEventMapper
import com.renmero.mobile.android.feature.recipes.analytics.RecipeEventMapper
import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeItemImpressionEvent
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem
import com.renmero.mobile.android.feature.recipes.ui.home.RecipeGroupAnalyticsData
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeCollection
import java.util.UUID
import javax.inject.Inject

class SearchResultsEventMapper @Inject constructor(
    private val mapper: DefaultRecipeEventMapper,
) : RecipeEventMapper by mapper {

    /**
     * The name string identifies the event type. The pageViewId links the event to the current
     * page view.
     */
    fun createSearchInputFocusEvent(pageViewId: UUID): PageEvent {
        return PageEvent(
            pageViewId = pageViewId,
            type = PageEvent.Type(
                name = "RECIPE_SEARCH_INPUT_FOCUS",
                description = "The Recipe Search Input Bar gained Focus",
            ),
            attributes = listOf(),
        )
    }

    fun createBrowseInRecipeSearchClickedEvent(pageViewId: UUID): PageEvent {
        return PageEvent(
            pageViewId = pageViewId,
            type = PageEvent.Type(
                name = "BROWSE_IN_RECIPE_SEARCH_CLICKED",
                description = "User Clicked Browse Button in Recipe Search",
            ),
            attributes = listOf(),
        )
    }

    /**
     * Forwards every argument, in the same order, to the delegate's createRecipeViewedEvent and
     * returns its result unchanged. An impression event is therefore built the same way as a
     * recipe viewed event.
     */
    fun createRecipeItemImpressionEvent(
        pageViewId: UUID,
        recipeItem: RecipeItem,
        recipeCollection: RecipeCollection?,
        groupAnalyticsData: RecipeGroupAnalyticsData?,
        source: String,
        position: Int,
    ): RecipeItemImpressionEvent {
        return mapper.createRecipeViewedEvent(
            pageViewId,
            recipeItem,
            recipeCollection,
            groupAnalyticsData,
            source,
            position,
        )
    }

    companion object
}
