/*
 * Records a tap on a recipe collection. serialize produces a web page event whose attributes hold
 * the collection ID plus any group attributes. config maps the same data onto the Google Analytics
 * select-collection event for the Firebase reporter. sessionId returns pageViewId and supplies the
 * web event's page view ID.
 */
package com.renmero.mobile.android.feature.recipes.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.recipes.ui.home.RecipeGroupAnalyticsData
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.SelectRecipeCollectionEventV1
import java.util.UUID

data class RecipeCollectionClickEvent(
    val collectionId: String,
    val collectionName: String,
    val recipeCount: Int,
    val list: String,
    val index: Int?,
    val recipeGroupAnalyticsData: RecipeGroupAnalyticsData?,
    val pageViewId: UUID,
) : AnalyticsEvent(),
    WebEventSerializer,
    FirebaseReporterConfig {

    override fun serialize(config: WebAnalyticsConfig): String {
        // The collection ID is always the first attribute; collectionName, recipeCount, list and
        // index are never part of the web payload.
        val attributes = mutableListOf<PageEvent.PageAttribute>(
            PageEvent.PageAttribute("RECIPE_COLLECTION_ID", collectionId),
        ).apply {
            // When recipeGroupAnalyticsData is null, orEmpty yields an empty list, so the
            // attributes hold only the collection ID.
            addAll(recipeGroupAnalyticsData?.toAnalyticsEvents().orEmpty())
        }

        return PageEvent(
            e = this,
            pageViewId = sessionId,
            name = "RECIPE_COLLECTION_CLICKED",
            description = "User Clicked Collection Impression from the Displayed Collections",
            attributes = attributes,
        ).serialize(config)
    }

    /**
     * A null index is sent as 0.0, so a missing position and index 0 look the same downstream; a
     * recipeCount of 12 becomes 12.0.
     */
    override val config: GoogleAnalyticsEvent get() =
        SelectRecipeCollectionEventV1(
            id = collectionId,
            index = index?.toDouble() ?: 0.0,
            list = list,
            name = collectionName,
            recipeCount = recipeCount.toDouble(),
        )

    override val sessionId: UUID get() = pageViewId
}
