/*
 * Turns a tap on a recipe's share button into analytics payloads: a fixed web page event code
 * carrying the recipe id, and a Firebase share event carrying both id and name.
 */
package com.renmero.mobile.android.feature.recipes.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent.PageAttribute
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.ShareRecipeEventV1
import java.util.UUID

data class ShareRecipeClickedEvent(
    val recipeId: String,
    val recipeName: String,
    val pageViewId: UUID,
) : AnalyticsEvent(), WebEventSerializer, FirebaseReporterConfig {

    override val sessionId: UUID get() = this.pageViewId

    /**
     * The code and description are constant, so every share tap yields the same web event apart
     * from the session, the recipe id and whatever PageEvent reads from this event.
     */
    override fun serialize(config: WebAnalyticsConfig) = PageEvent(
        this,
        sessionId,
        "RECIPE_SHARE_BUTTON_CLICKED",
        "User clicked on Recipe share button",
        listOf(PageAttribute("RECIPE_ID", recipeId))
    ).serialize(config)

    override val config: GoogleAnalyticsEvent get() = ShareRecipeEventV1(recipeId, recipeName)
}
