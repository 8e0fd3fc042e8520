/*
 * Reports that an address cannot be delivered to, tying it to a page view. serialize places the
 * page view id, the address and the inherited event id in a DTO and returns the JSON the given
 * config makes of it. config reports the same case to Google Analytics with the address as its
 * only variable value.
 */
package com.renmero.mobile.android.feature.address.search.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.address.search.analytics.dto.UndeliverableAddressEventDto
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.UniversalAnalyticsEventEventV1
import java.util.UUID

data class UndeliverableAddressEvent(val pageViewId: UUID,
                                     private val address: String,
) : AnalyticsEvent(), WebEventSerializer, FirebaseReporterConfig {

    /**
     * The page view id stands in as the session id for this event.
     */
    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig) = config.serializeToJson(
        UndeliverableAddressEventDto(
            UndeliverableAddressEventDto.Data(
                id = eventIdString,
                pageViewId = pageViewId,
                address = address,
            ),
        ),
        UndeliverableAddressEventDto.serializer(),
    )

    /**
     * The event is rebuilt on each read, using the fixed "Undeliverable" and "AddressLookup"
     * strings with the address.
     */
    override val config: GoogleAnalyticsEvent get() {
        return UniversalAnalyticsEventEventV1("Undeliverable", "AddressLookup", address)
    }
}
