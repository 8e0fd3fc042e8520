/*
 * Describes a search that sent the user to a redirect URL. It feeds two reporters: serialize
 * builds the web JSON payload, and config gives the Google Analytics event. No format flag exists
 * here, so both paths always carry the search term and the URL.
 */
package com.renmero.mobile.android.feature.search.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.search.analytics.dto.SearchRedirectEventDto
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.SearchRedirectEventV1
import java.util.UUID

data class SearchRedirectEvent(val searchTerm: String, val redirectURL: String, val pageViewId: UUID) :
    AnalyticsEvent(), WebEventSerializer, FirebaseReporterConfig {

    /**
     * The reported session is just the page view id, unchanged.
     */
    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        // Data is filled by position: event id, session UUID (kept as a UUID, not lowercased
        // text), term, URL, then the serializer's locale. Reordering arguments of the same type,
        // such as the two strings, would silently swap fields.
        return config.serializeToJson(
            SearchRedirectEventDto(
                SearchRedirectEventDto.Data(
                    eventIdString, sessionId, searchTerm, redirectURL, config.serializer.locale
                )
            ),
            SearchRedirectEventDto.serializer()
        )
    }

    /**
     * The same GA4 event is returned on every read, built from the term and the URL.
     */
    override val config: GoogleAnalyticsEvent
        get() = SearchRedirectEventV1(searchTerm, redirectURL)
}
