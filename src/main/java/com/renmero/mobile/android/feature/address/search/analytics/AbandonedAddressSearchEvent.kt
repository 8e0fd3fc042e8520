/*
 * Records an abandoned address search as an analytics event holding the page view id, the typed
 * text and the failed searches. serialize wraps all three, plus the inherited event id, in a DTO
 * and hands it to the given config for JSON. config instead gives a Google Analytics event that
 * carries only the search text.
 */
package com.renmero.mobile.android.feature.address.search.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.address.search.analytics.dto.AbandonedAddressSearchEventDto
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.UniversalAnalyticsEventEventV1
import java.util.UUID

data class AbandonedAddressSearchEvent(
    val pageViewId: UUID,
    private val searchText: String,
    private val failedSearches: String,
) : AnalyticsEvent(), WebEventSerializer, FirebaseReporterConfig {

    /**
     * Events built with the same page view id report the same session id.
     */
    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig) = config.serializeToJson(
        AbandonedAddressSearchEventDto(
            AbandonedAddressSearchEventDto.Data(
                id = eventIdString,
                pageViewId = pageViewId,
                searchText = searchText,
                failedSearches = failedSearches,
            ),
        ),
        AbandonedAddressSearchEventDto.serializer(),
    )

    /**
     * The getter builds a new event on each read, and failedSearches is never part of it.
     */
    override val config: GoogleAnalyticsEvent get() {
        return UniversalAnalyticsEventEventV1("Abandoned", "AddressLookup", searchText)
    }
}
