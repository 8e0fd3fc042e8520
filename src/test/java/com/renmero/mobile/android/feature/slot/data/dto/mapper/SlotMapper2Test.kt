/*
 * Maps a SlotDto into a standard slot with SlotMapper2, built from real collaborators. The tests
 * check the id, the window and the badge that carry over, and that a DTO without a time window is
 * refused with an exception.
 */
package com.renmero.mobile.android.feature.slot.data.dto.mapper

import com.renmero.mobile.android.core.common.data.dto.TimeWindowDto
import com.renmero.mobile.android.core.common.data.dto.mapper.ResultMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.TimeRangeMapper
import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper.TimeRangeFormatter
import com.renmero.mobile.android.feature.slot.data.dto.SlotBadgeNameDto
import com.renmero.mobile.android.feature.slot.data.dto.SlotDto
import com.renmero.mobile.android.feature.slot.domain.model.SlotBadgeName
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.ZoneOffset
import java.time.ZonedDateTime

class SlotMapper2Test {

    private val mapper = SlotMapper2(TimeRangeMapper(), ResultMapper(), TimeRangeFormatter(), FirstIdMapper())

    /**
     * Two badges are given so the test can show which one survives.
     */
    private fun dto(window: TimeWindowDto?) = SlotDto(
        slotId = "slot-1",
        slotWindow = window,
        onDemandProperties = null,
        attributes = emptyList(),
        orderId = "order-1",
        badges = listOf(SlotBadgeNameDto("cheapest"), SlotBadgeNameDto("greenest")),
    )

    @Test
    fun standardSlotTakesTheWindowAndOnlyTheFirstBadge() {
        val start = ZonedDateTime.of(2026, 1, 5, 9, 0, 0, 0, ZoneOffset.UTC)
        val slot = mapper.toStandardSlot(dto(TimeWindowDto(start, start.plusMinutes(90))))!!

        assertEquals("slot-1", slot.slotId)
        // 09:00 plus 90 minutes ends at 10:30. The id is the hours, minutes and seconds of start
        // and end joined by a hyphen: 090000-103000.
        assertEquals("090000-103000", slot.timeId)
        assertEquals(start, slot.timeWindow.startTime)
        assertEquals(SlotBadgeName("cheapest"), slot.badge)
    }

    @Test(expected = IllegalArgumentException::class)
    fun standardSlotWithoutWindowIsRejected() {
        // A null window throws IllegalArgumentException rather than yielding null.
        mapper.toStandardSlot(dto(null))
    }
}
