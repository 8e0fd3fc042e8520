/*
 * Turns a recipe search result view into two analytics payloads: a web payload listing source,
 * term and result count, and a Firebase config whose event type is chosen from the count.
 */
package com.renmero.mobile.android.feature.recipes.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2.EventParameter
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2.EventParameter.EventParameterKey
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.RecipeSearchEventV1
import com.renmero.mobile.android.googleanalytics.RecipeSearchNoResultsEventV1
import java.util.UUID

data class RecipeSearchViewEvent(
    val pageViewId: UUID,
    val searchTerm: String,
    val source: String,
    val resultsCount: Int,
) : AnalyticsEvent(), WebEventSerializer, FirebaseReporterConfig {

    override val sessionId: UUID get() = pageViewId

    /**
     * The result count is sent as a decimal string, since parameter values here are string lists;
     * eventId is copied onto the wrapper so both carry one id.
     */
    override fun serialize(config: WebAnalyticsConfig) =
        AnalyticsEvent2(
            sessionId,
            listOf(
                EventParameter(EventParameterKey.RECIPE_SEARCH_SOURCE, listOf(source)),
                EventParameter(EventParameterKey.RECIPE_SEARCH_TERM, listOf(searchTerm)),
                EventParameter(EventParameterKey.RECIPE_SEARCH_RESULTS_COUNT, listOf(resultsCount.toString())),
            )
        ).also { it.eventId = eventId }
            .serialize(config)

    /**
     * Only a count of exactly zero selects the no-results event: 0 gives
     * RecipeSearchNoResultsEventV1, while 1 or any other value, negatives included, gives
     * RecipeSearchEventV1.
     */
    override val config: GoogleAnalyticsEvent get() = when {
        resultsCount == 0 -> RecipeSearchNoResultsEventV1(searchTerm)
        else -> RecipeSearchEventV1(searchTerm)
    }
}
