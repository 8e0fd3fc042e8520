/*
 * Sealed set of three slot events: a refresh with an optional selected date, an advising error for
 * a date, and an impression log with displayed slot and seasonal period ids.
 */
package com.renmero.mobile.android.feature.slot.domain.event

import java.time.LocalDate
import java.util.UUID

internal sealed interface SlotEvent {
    data class RefreshSlots(val selectedDate: LocalDate?) : SlotEvent

    data class AdvisingError(val date: LocalDate) : SlotEvent

    data class LogDataFeedImpression(
        val displayedSlotIds: List<String>,
        val seasonalSlotPeriodIds: List<String>,
        val firstVisibleDate: LocalDate?,
        val slotListingUUID: UUID?,
        val carrierId: String?
    ) : SlotEvent
}
