package com.renmero.mobile.android.feature.search.nlsearch.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

/**
 * Sent when the user switches between natural-language and regular search results, in the
 * direction given by toSource.
 */
class NlSearchToggleEvent(
    val sourceEventId: UUID,
    val toSource: Direction,
) : AnalyticsEvent(),
    WebEventSerializer {

    override val sessionId: UUID
        get() = sourceEventId

    override fun serialize(config: WebAnalyticsConfig): String =
        PageEvent(
            sessionId,
            PageEvent.Type("NL_SEARCH_TOGGLED", "User switches between natural-language and regular search results"),
            listOf(PageEvent.PageAttribute("toSource", toSource.name)),
        ).also { it.eventId = eventId }.serialize(config)

    enum class Direction { TO_NL, TO_REGULAR }
}
