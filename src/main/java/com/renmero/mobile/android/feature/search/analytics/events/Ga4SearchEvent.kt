package com.renmero.mobile.android.feature.search.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.feature.search.SearchSource
import java.util.UUID

/**
 * The search of the results page, as SearchResultsAnalyticsTracker builds it. No file names this
 * event or its keys, so it has no name of its own and no reporter serializes it.
 */
data class Ga4SearchEvent(
    val sourceEventId: UUID,
    val searchTerm: String,
    val isNaturalSearch: Boolean,
    val languageCode: String,
    val searchSource: SearchSource,
    val searchUuid: UUID?,
    val source: String?,
    val nlSearchMetadata: String,
) : AnalyticsEvent() {
    override val sessionId: UUID
        get() = sourceEventId
}
