package com.renmero.mobile.android.feature.slotpicking.ui.mapper

import com.renmero.mobile.android.core.common.data.dto.mapper.TimeRangeMapper
import com.renmero.mobile.android.core.common.domain.model.SlotAttribute
import com.renmero.mobile.android.core.common.reference.SlotReference
import com.renmero.mobile.android.feature.slot.data.dto.SlotDto
import com.renmero.mobile.android.feature.slot.data.dto.SlotsSchemaResponse
import com.renmero.mobile.android.feature.slotpicking.ui.model.SlotPickerDay
import com.renmero.mobile.android.feature.slotpicking.ui.model.SlotPickerSlot
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import javax.inject.Inject

/**
 * Turns the slot grid of a delivery address into the slot picker's days: every day the grid lists, in order, with
 * its slots that have a time window, earliest first. A slot with a place left and a price keeps its reference; any
 * other has none, so it shows but can't be picked. A slot the grid marks Booked is the one booked now.
 */
internal class SlotPickerDaysMapper @Inject constructor() {

    private val timeRangeMapper = TimeRangeMapper()

    fun map(response: SlotsSchemaResponse): List<SlotPickerDay> = response.carriers
        .flatMap { it.gridSlots }
        .groupBy({ it.day }, { it.slots })
        .toSortedMap()
        .map { (day, slots) ->
            SlotPickerDay(day, slots.flatten().mapNotNull(::mapSlot).sortedBy { it.slot.timeWindow.startTime })
        }

    private fun mapSlot(dto: SlotDto): SlotPickerSlot? {
        val window = dto.slotWindow ?: return null
        val bookable = SlotAttribute.Available in dto.attributes && dto.deliveryPrice != null
        return SlotPickerSlot(
            slot = PricedSlot.Standard(
                slotReference = if (bookable) SlotReference(dto.slotId) else SlotReference.EMPTY,
                charge = dto.deliveryPrice,
                timeWindow = timeRangeMapper.toTimeRange(window),
                carrierId = dto.carrierId,
            ),
            isBooked = SlotAttribute.Booked in dto.attributes,
        )
    }
}
