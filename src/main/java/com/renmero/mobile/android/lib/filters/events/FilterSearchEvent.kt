package com.renmero.mobile.android.lib.filters.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.ComponentLocation

/**
 * A term searched with filters at a location, as the search results tracker builds it. No file
 * names this event or its keys, so it has no name of its own and no reporter serializes it.
 */
data class FilterSearchEvent(
    val searchTerm: String,
    val location: ComponentLocation,
) : AnalyticsEvent()
