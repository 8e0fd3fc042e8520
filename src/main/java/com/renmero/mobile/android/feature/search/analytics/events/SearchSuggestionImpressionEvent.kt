/*
 * Records that one search suggestion was shown. It only implements the web serializer, so nothing
 * goes to the Firebase reporter. serialize wraps this single impression in an EventBatch and lets
 * the batch produce the text, rather than calling config.serializeToJson directly. The batch takes
 * its session and event id from this event.
 */
package com.renmero.mobile.android.feature.search.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.search.SearchSource
import java.util.UUID

/**
 * sequence is sent as text, so 3 becomes "3".
 */
data class SearchSuggestionImpressionEvent(
    val pageViewId: UUID,
    val searchTerm: String,
    val searchSource: SearchSource,
    val sequence: Int,
    val location: SearchSuggestionLocation
) : AnalyticsEvent(), WebEventSerializer {

    /**
     * The reported session is just the page view id, unchanged.
     */
    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        // The batch holds exactly one impression with four key/value fields: term, source type
        // (via toString), sequence and location name. Every value is a string.
        return EventBatch(
            sessionId = sessionId,
            impressions = listOf(
                EventBatch.ImpressionPayload(
                    entryType = EventBatch.ImpressionPayload.EntryType.SEARCH_SUGGESTION_IMPRESSION,
                    entryFields = listOf(
                        EventBatch.ImpressionPayload.EntryField(
                            key = EventBatch.ImpressionPayload.EntryField.EntryFieldKey.SUGGESTION_SEARCH_TERM,
                            value = searchTerm
                        ),
                        EventBatch.ImpressionPayload.EntryField(
                            key = EventBatch.ImpressionPayload.EntryField.EntryFieldKey.SUGGESTION_SEARCH_SUGGESTION_TYPE,
                            value = searchSource.toString()
                        ),
                        EventBatch.ImpressionPayload.EntryField(
                            key = EventBatch.ImpressionPayload.EntryField.EntryFieldKey.SUGGESTION_SEQUENCE,
                            value = sequence.toString()
                        ),
                        EventBatch.ImpressionPayload.EntryField(
                            key = EventBatch.ImpressionPayload.EntryField.EntryFieldKey.SUGGESTION_LOCATION,
                            value = location.name
                        )
                    )
                )
            )
        ).also {
            // This event's eventId is set on the batch before serialize runs, so the output
            // carries this event's id. Moving the assignment after serialize would leave it out of
            // the text.
            it.eventId = eventId
        }.serialize(config)
    }
}
