/*
 * Turns an analytics event and its id into a serializable nested payload: an outer wrapper, an
 * event record with a lowercased page view id, and one attribute entry per event parameter.
 */
package com.renmero.mobile.android.core.analytics.events.dto

import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2
import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable
internal data class PageAttributesEventDto(
    val pageAttributesEvent: EventDataDto
) {

    constructor(eventId: String, event: AnalyticsEvent2) : this(EventDataDto(eventId, event))

    @Serializable
    internal data class EventDataDto(
        val id: String,
        val pageViewId: String,
        val pageAttributes: List<PageAttributeDto>
    ) {

        // Lowercasing with Locale.US keeps the id the same on any device locale, and map keeps the
        // parameters in their original order.
        constructor(eventId: String, event: AnalyticsEvent2) : this(
            eventId,
            event.pageViewId.toString().lowercase(Locale.US),
            event.parameters.map(::PageAttributeDto)
        )

        @Serializable
        internal data class PageAttributeDto(
            val pageAttributeType: String,
            val pageAttributeValues: List<String>
        ) {

            // The parameter key's id becomes the attribute type.
            constructor(pageAttribute: AnalyticsEvent2.EventParameter) : this(
                pageAttribute.key.id,
                pageAttribute.values
            )
        }
    }
}
