package com.renmero.mobile.android.core.service.analytics

import java.util.UUID

/**
 * Page view of the older analytics model; reporters read it through reportOldPageView.
 */
data class OldPageViewEvent(
    val pageId: PageId,
    val source: Source? = null,
    val sourceEventId: UUID? = null,
    val statistics: Statistics? = null,
) {
    enum class Source(val value: String) {
        COMMUNICATION_BLOCK("COMMUNICATION_BLOCK"),
        SLOT_BOOKING("SLOT_BOOKING"),
    }

    data class Statistics(val displayType: BasketViewTypeEvent)

    enum class BasketViewTypeEvent {
        GRID,
        LIST,
    }
}
