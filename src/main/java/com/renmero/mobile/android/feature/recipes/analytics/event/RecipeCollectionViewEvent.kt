/*
 * Reports that a recipe collection page was viewed. serialize emits a ParameterEvent with the
 * collection ID and name, each wrapped as a one-element value list. config gives the Google
 * Analytics collection-view event, which also carries recipeCount. sessionId returns pageViewId
 * and supplies the web event's session.
 */
package com.renmero.mobile.android.feature.recipes.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.ParameterEvent
import com.renmero.mobile.android.core.analytics.events.ParameterEvent.EventParameter
import com.renmero.mobile.android.core.analytics.events.ParameterEvent.EventParameter.EventParameterKey
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.ViewRecipeCollectionEventV1
import java.util.UUID

internal data class RecipeCollectionViewEvent(
    val collectionId: String,
    val collectionName: String,
    val recipeCount: Int,
    val pageViewId: UUID,
) : AnalyticsEvent(),
    WebEventSerializer,
    FirebaseReporterConfig {

    override fun serialize(config: WebAnalyticsConfig): String = ParameterEvent(
        sessionId = sessionId,
        eventParameters = listOf(
            EventParameter(
                key = EventParameterKey.RECIPE_COLLECTION_ID,
                value = listOf(collectionId),
            ),
            EventParameter(
                key = EventParameterKey.RECIPE_COLLECTION_NAME,
                value = listOf(collectionName),
            ),
        ),
    ).apply {
        // Inside apply, plain this is the ParameterEvent, so the qualified this is used to copy
        // this event's eventId onto it before it is serialized.
        eventId = this@RecipeCollectionViewEvent.eventId
    }.serialize(config)

    /**
     * recipeCount appears only here, converted to a Double (8 becomes 8.0); it is absent from the
     * web parameters.
     */
    override val config: GoogleAnalyticsEvent get() =
        ViewRecipeCollectionEventV1(
            id = collectionId,
            name = collectionName,
            recipeCount = recipeCount.toDouble(),
        )

    override val sessionId: UUID get() = pageViewId
}
