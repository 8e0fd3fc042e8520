/*
 * Describes a search that found no results for two reporters. The web path builds a JSON payload
 * from the term, this event's id, the page view id and the serializer's locale. The Firebase path
 * picks a Google Analytics event shape from useNewGa4Format. Both read the same immutable
 * constructor values, so the order of calls does not matter.
 */
package com.renmero.mobile.android.feature.search.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.search.analytics.dto.SearchNoResultsViewEventDto
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.SearchNoResultsEventV1
import com.renmero.mobile.android.googleanalytics.UniversalAnalyticsEventEventV1
import java.util.Locale
import java.util.UUID

data class SearchNoResultsEvent(
    val pageViewId: UUID,
    val term: String,
    val useNewGa4Format: Boolean
) : AnalyticsEvent(), WebEventSerializer, FirebaseReporterConfig {

    /**
     * The reported session is just the page view id, unchanged.
     */
    override val sessionId: UUID
        get() = pageViewId

    /**
     * The page view id is turned into a string and lowercased with Locale.US, so the text does not
     * depend on the device's default locale. The locale in the payload comes from config's
     * serializer, not from this event.
     */
    override fun serialize(config: WebAnalyticsConfig): String {
        return config.serializeToJson(
            SearchNoResultsViewEventDto(
                SearchNoResultsViewEventDto.SearchNoResultsViewEventDto(
                    id = eventIdString,
                    pageViewId = sessionId.toString().lowercase(Locale.US),
                    term = term,
                    locale = config.serializer.locale
                )
            ),
            SearchNoResultsViewEventDto.serializer()
        )
    }

    /**
     * The getter is evaluated on every read, so each access builds a new event object. It follows
     * the flag given at construction.
     */
    override val config: GoogleAnalyticsEvent
        get() = if (useNewGa4Format) {
            SearchNoResultsEventV1(term)
        } else {
            // The legacy shape uses two fixed strings and passes term into both of the last two
            // positions.
            UniversalAnalyticsEventEventV1("NoResults", "Catalogue", term, term)
        }
}
