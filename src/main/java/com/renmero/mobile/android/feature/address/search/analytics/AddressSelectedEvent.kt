/*
 * Records the choice of an address after a lookup as an analytics event, keeping the page view id,
 * the search text and the failed searches. For web reporting, serialize puts these and the
 * inherited event id into a DTO that the passed config turns into JSON. For Google Analytics,
 * config sends the search text as the only variable value.
 */
package com.renmero.mobile.android.feature.address.search.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.address.search.analytics.dto.AddressSelectedEventDto
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.UniversalAnalyticsEventEventV1
import java.util.UUID

data class AddressSelectedEvent(
    val pageViewId: UUID,
    private val searchText: String,
    private val failedSearches: String,
) : AnalyticsEvent(), WebEventSerializer, FirebaseReporterConfig {

    /**
     * The session id is the page view id, so reporters group this event with that page view.
     */
    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig) = config.serializeToJson(
        AddressSelectedEventDto(
            AddressSelectedEventDto.Data(
                id = eventIdString,
                pageViewId = pageViewId,
                searchText = searchText,
                failedSearches = failedSearches,
            ),
        ),
        AddressSelectedEventDto.serializer(),
    )

    /**
     * A fresh event is created on every access, and failedSearches is left out.
     */
    override val config: GoogleAnalyticsEvent get() {
        return UniversalAnalyticsEventEventV1("AddressSelected", "AddressLookup", searchText)
    }
}
