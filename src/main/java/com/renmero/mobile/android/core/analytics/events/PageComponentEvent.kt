package com.renmero.mobile.android.core.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import java.util.UUID

/**
 * Impressions of page components, as the search results tracker builds them. No file names this
 * event or its keys, so it has no name of its own and no reporter serializes it.
 */
data class PageComponentEvent(
    val sourceEventId: UUID,
    val impressions: List<ImpressionPayload>,
) : AnalyticsEvent() {
    override val sessionId: UUID
        get() = sourceEventId

    data class ImpressionPayload(
        val entryType: EntryType,
        val itemIds: List<String>,
    ) {
        enum class EntryType {
            SHOW_ALL_FAVORITES_FILTER_BUTTON_IMPRESSION,
        }
    }
}
