package com.renmero.mobile.android.feature.search.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.feature.search.SearchSource
import java.util.UUID

/**
 * A search result, as SearchResultsAnalyticsTracker builds it. No file names this event or its
 * keys, so it has no name of its own and no reporter serializes it.
 */
data class SearchResultEvent(
    val sourceEventId: UUID,
    val searchTerm: String,
    val originalSearchTerm: String,
    val products: Int,
    val searchSource: SearchSource,
    val naturalSearch: Boolean,
    val nlSearchMetadata: NLSearchMetadata,
) : AnalyticsEvent() {
    override val sessionId: UUID
        get() = sourceEventId
}
