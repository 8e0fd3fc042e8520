package com.renmero.mobile.android.feature.search.nlsearch.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import java.util.UUID

/**
 * The user switches between natural-language and regular search results, in the direction given
 * by toSource. No file names this event or its keys, so it has no name of its own and no reporter
 * serializes it.
 */
class NlSearchToggleEvent(
    val sourceEventId: UUID,
    val toSource: Direction,
) : AnalyticsEvent() {

    override val sessionId: UUID
        get() = sourceEventId

    enum class Direction { TO_NL, TO_REGULAR }
}
