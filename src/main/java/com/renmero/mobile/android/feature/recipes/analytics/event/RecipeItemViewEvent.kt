/*
 * Turns a recipe detail view into two analytics payloads. The web payload is a list of parameters
 * wrapped in AnalyticsEvent2 and serialized. The Firebase config is a ViewRecipeEventV1. Both are
 * rebuilt from the constructor values on each call or access, and the page view id serves as the
 * session id for the web payload.
 */
package com.renmero.mobile.android.feature.recipes.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2.EventParameter
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2.EventParameter.EventParameterKey
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeDetails
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.ViewRecipeEventV1
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeCollection
import java.util.UUID

data class RecipeItemViewEvent(
    val pageViewId: UUID,
    val recipeCollection: RecipeCollection?,
    val recipeId: String,
    val recipeDetails: RecipeDetails,
) : AnalyticsEvent(), WebEventSerializer, FirebaseReporterConfig {

    override val sessionId: UUID get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        val list = mutableListOf<EventParameter>()
        list.add(EventParameter(EventParameterKey.RECIPE_ID, listOf(recipeId)))
        list.add(EventParameter(EventParameterKey.RECIPE_NAME, listOf(recipeDetails.title)))

        // Collection id and name are added only when the recipe was opened from a collection; with
        // a null collection the payload carries just the recipe id and name.
        recipeCollection?.also { collection ->
            list.add(EventParameter(EventParameterKey.RECIPE_COLLECTION_ID, listOf(collection.collectionId)))
            list.add(EventParameter(EventParameterKey.RECIPE_COLLECTION_NAME, listOf(collection.collectionTitle)))
        }

        // Copying eventId onto the wrapper gives the web payload the same id as this event.
        return AnalyticsEvent2(sessionId, list.toList())
            .also { it.eventId = eventId }
            .serialize(config)
    }

    /**
     * Nullable details such as cooking time, calories and servings stay null rather than
     * defaulting to zero; stepCount sums the steps of every method group, so groups of 3 and 4
     * steps give 7.0.
     */
    override val config: GoogleAnalyticsEvent get() = ViewRecipeEventV1(
        collectionID = recipeCollection?.collectionId,
        cookingTime = recipeDetails.cookingTimeMinutes?.toDouble(),
        id = recipeId,
        ingredientCount = recipeDetails.ingredients.size.toDouble(),
        metrics = recipeDetails.servings?.calories?.toDouble(),
        name = recipeDetails.title,
        prepTime = recipeDetails.prepTimeMinutes?.toDouble(),
        servings = recipeDetails.servings?.number?.toDouble(),
        stepCount = recipeDetails.method.sumOf { group -> group.methodGroupSteps.size }.toDouble(),
        totalTime = recipeDetails.totalTimeMinutes.toDouble()
    )
}
