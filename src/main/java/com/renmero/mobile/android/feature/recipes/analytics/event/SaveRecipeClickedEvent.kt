/*
 * Turns a click on a recipe's save or unsave toggle into analytics payloads. The isUnsavedClicked
 * flag picks the web event code and description as well as the Firebase event type, so both
 * channels report the same action.
 */
package com.renmero.mobile.android.feature.recipes.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent.PageAttribute
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.RemoveSavedRecipeEventV1
import com.renmero.mobile.android.googleanalytics.SaveRecipeEventV1
import java.util.UUID

data class SaveRecipeClickedEvent(
    val recipeId: String,
    val recipeName: String,
    val isUnsavedClicked: Boolean,
    val pageViewId: UUID,
) : AnalyticsEvent(), WebEventSerializer, FirebaseReporterConfig {

    override val sessionId: UUID get() = pageViewId

    /**
     * PageEvent receives this event itself and the page view id as session; only the recipe id is
     * attached as an attribute, while the recipe name goes to Firebase alone.
     */
    override fun serialize(config: WebAnalyticsConfig) = PageEvent(
        this,
        sessionId,
        if (isUnsavedClicked) "RECIPE_UNSAVE_BUTTON_CLICKED" else "RECIPE_SAVE_BUTTON_CLICKED",
        if (isUnsavedClicked) "User clicked on unsave recipe button" else "User clicked on save recipe button",
        listOf(PageAttribute("RECIPE_ID", recipeId))
    ).serialize(config)

    override val config: GoogleAnalyticsEvent get() = when {
        isUnsavedClicked -> RemoveSavedRecipeEventV1(recipeId, recipeName)
        else -> SaveRecipeEventV1(recipeId, recipeName)
    }
}
