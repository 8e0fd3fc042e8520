/*
 * Records a tap on a recipe card. serialize builds a web page event with the recipe ID followed by
 * any group attributes. config builds the Google Analytics select-recipe event for the Firebase
 * reporter with the title, position, servings and total time. sessionId returns pageViewId, which
 * the web event uses as its page view ID.
 */
package com.renmero.mobile.android.feature.recipes.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem
import com.renmero.mobile.android.feature.recipes.ui.home.RecipeGroupAnalyticsData
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.SelectRecipeEventV1
import java.util.UUID

data class RecipeItemClickEvent(
    val pageViewId: UUID,
    val collectionId: String?,
    val recipeItem: RecipeItem,
    val list: String,
    val index: Int,
    val groupAnalyticsData: RecipeGroupAnalyticsData?,
) : AnalyticsEvent(),
    WebEventSerializer,
    FirebaseReporterConfig {

    override fun serialize(config: WebAnalyticsConfig): String {
        val attributes = mutableListOf<PageEvent.PageAttribute>(
            PageEvent.PageAttribute("RECIPE_ID", recipeItem.recipeId),
        ).apply {
            // With no group data, only RECIPE_ID is sent; collectionId, list and index never reach
            // the web payload.
            addAll(groupAnalyticsData?.toAnalyticsEvents().orEmpty())
        }

        return PageEvent(
            e = this,
            pageViewId = sessionId,
            name = "RECIPE_CLICKED",
            description = "User clicked on a recipe card",
            attributes = attributes,
        ).serialize(config)
    }

    /**
     * collectionID and servings stay null when absent rather than defaulting; index 4 becomes 4.0
     * and a totalTimeMinutes of 45 becomes 45.0.
     */
    override val config: GoogleAnalyticsEvent get() =
        SelectRecipeEventV1(
            collectionID = collectionId,
            id = recipeItem.recipeId,
            index = index.toDouble(),
            list = list,
            name = recipeItem.title,
            servings = recipeItem.servings?.number?.toDouble(),
            totalTime = recipeItem.totalTimeMinutes.toDouble(),
        )

    override val sessionId: UUID get() = pageViewId
}
