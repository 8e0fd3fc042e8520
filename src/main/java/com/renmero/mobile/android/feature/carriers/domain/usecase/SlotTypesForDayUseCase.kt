/*
 * Picks the time-of-day groups for a destination. Delivery, Extended and Standard get
 * timeOfDayBands, and Collection gets SaverSlots in front of them, so its saver windows have a
 * bucket in GroupSlotsByPeriodUseCase. Any other destination calls si.a() and returns null.
 */
package com.renmero.mobile.android.feature.carriers.domain.usecase

import app.core.si
import com.renmero.mobile.android.lib.slot.domain.SlotDestination

class SlotTypesForDayUseCase {

    fun slotTypesForDay(slotDestination: SlotDestination): List<TimeOfDay>? = when {
        slotDestination == SlotDestination.Delivery ||
            slotDestination == SlotDestination.Extended ||
            slotDestination == SlotDestination.Standard ->
            TimeOfDayBands
                .timeOfDayBands

        slotDestination == SlotDestination.Collection -> listOf(TimeOfDay.SaverSlots) + TimeOfDayBands
            .timeOfDayBands

        else -> {
            si.a()
            null
        }
    }
}
