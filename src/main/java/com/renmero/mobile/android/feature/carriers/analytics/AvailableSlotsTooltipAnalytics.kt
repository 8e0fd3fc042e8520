/*
 * Records a tooltip click by wrapping the caller's UUID and the AVAILABLE_SLOTS_TOOLTIP_CLICKED
 * type in a PageEvent and passing it to the injected EventIdProvider's createEventId.
 */
package com.renmero.mobile.android.feature.carriers.analytics

import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.events.PageEvent
import java.util.UUID

class AvailableSlotsTooltipAnalytics(private val analytics: EventIdProvider) {

    fun trackTooltipClicked(uuid: UUID) {
        analytics.createEventId(PageEvent(uuid, tooltipClickedEvent))
    }

    companion object {
        val tooltipClickedEvent = PageEvent.Type(
            "AVAILABLE_SLOTS_TOOLTIP_CLICKED",
            "User clicked the next available tooltip button.",
        )
    }
}
