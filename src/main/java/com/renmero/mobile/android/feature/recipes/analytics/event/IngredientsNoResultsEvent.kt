/*
 * Describes the case where a recipe's ingredient list has no products to choose from, as one
 * analytics event that can be rendered two ways. serialize builds a web page-event string, and
 * config builds the Google Analytics event used by the Firebase reporter. Both read the same
 * constructor values, and sessionId simply returns pageViewId.
 */
package com.renmero.mobile.android.feature.recipes.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.RecipeIngredientsNoResultEventV1
import java.util.UUID

internal data class IngredientsNoResultsEvent(
    val pageViewId: UUID,
    val recipeId: String,
    val recipeName: String,
    val searchTerm: String,
    val ingredientName: String,
) : AnalyticsEvent(),
    WebEventSerializer,
    FirebaseReporterConfig {

    /**
     * Only the recipe ID and search term reach the web payload; recipeName and ingredientName are
     * sent only through config. The page view ID is read through sessionId, so it always equals
     * pageViewId.
     */
    override fun serialize(config: WebAnalyticsConfig): String = PageEvent(
        e = this,
        pageViewId = sessionId,
        name = "RECIPES_INGREDIENTS_NO_RESULTS",
        description = "The ingredient list for a recipe did not include any products for the user to choose from",
        attributes = listOf(
            PageEvent.PageAttribute("RECIPE_ID", recipeId),
            PageEvent.PageAttribute("SEARCH_TERM", searchTerm),
        ),
    ).serialize(config)

    /**
     * This is a getter, so each read builds a new event object from the current field values.
     */
    override val config: GoogleAnalyticsEvent get() =
        RecipeIngredientsNoResultEventV1(
            id = recipeId,
            ingredientName = ingredientName,
            name = recipeName,
            searchTerm = searchTerm,
        )

    override val sessionId: UUID get() = pageViewId
}
