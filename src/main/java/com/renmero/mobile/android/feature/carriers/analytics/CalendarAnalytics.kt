/*
 * Implements CarrierImpressionListener by turning each callback into a PageEvent for the given
 * UUID and handing it to createEventId; impressions map to CALENDAR_CLICKED and clicks map to
 * CALENDAR_DATE_SELECTED.
 */
package com.renmero.mobile.android.feature.carriers.analytics

import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.events.PageEvent
import java.util.UUID

class CalendarAnalytics(private val analytics: EventIdProvider) : CarrierImpressionListener {

    /**
     * Sends calendarClickedEvent rather than a separate impression type, so every impression is
     * counted under CALENDAR_CLICKED.
     */
    override fun onImpression(uuid: UUID) {
        analytics.createEventId(PageEvent(uuid, calendarClickedEvent))
    }

    override fun onClick(uuid: UUID) {
        analytics.createEventId(PageEvent(uuid, calendarDateSelectedEvent))
    }

    companion object {
        val calendarClickedEvent = PageEvent.Type(
            "CALENDAR_CLICKED",
            "User clicked on the calendar date selecter.",
        )
        val calendarDateSelectedEvent = PageEvent.Type(
            "CALENDAR_DATE_SELECTED",
            "User selected a date from the calendar.",
        )
    }
}
