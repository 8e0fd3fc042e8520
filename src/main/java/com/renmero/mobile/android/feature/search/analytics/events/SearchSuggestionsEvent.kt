package com.renmero.mobile.android.feature.search.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import java.util.UUID

/**
 * The suggestions of a results page, as SearchResultsAnalyticsTracker builds them. No file names
 * this event or its keys, so it has no name of its own and no reporter serializes it.
 */
data class SearchSuggestionsEvent(
    val isFeatureEnabled: Boolean,
    val sourceEventId: UUID,
    val inputSearchTerm: String,
) : AnalyticsEvent() {
    override val sessionId: UUID
        get() = sourceEventId
}
