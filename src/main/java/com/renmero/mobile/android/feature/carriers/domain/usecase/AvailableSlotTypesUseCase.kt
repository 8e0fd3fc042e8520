/*
 * Returns the slot priorities to offer for a destination. Delivery and Collection always get only
 * Regular, whatever the windows hold. Standard and Extended keep, in a fixed order, just the
 * priorities that occur as a durationGroup among the windows; for example, Extended with Saver and
 * Regular windows gives [Regular, Saver], and with no windows gives an empty list. Any other
 * destination calls si.a() and returns null.
 */
package com.renmero.mobile.android.feature.carriers.domain.usecase

import app.core.si
import com.renmero.mobile.android.feature.slot.domain.model.TimeWindow
import com.renmero.mobile.android.lib.slot.domain.SlotDestination
import com.renmero.mobile.android.lib.slot.domain.SlotPriority

class AvailableSlotTypesUseCase {

    fun availableSlotTypes(slotDestination: SlotDestination, windows: List<TimeWindow>): List<SlotPriority>? {
        val groups = windows.map { it.durationGroup }.distinct()
        return when (slotDestination) {
            SlotDestination.Delivery -> listOf(SlotPriority.Regular)
            SlotDestination.Collection -> listOf(SlotPriority.Regular)
            SlotDestination.Standard -> listOf(SlotPriority.Regular, SlotPriority.Saver).filter { groups.contains(it) }
            SlotDestination.Extended -> listOf(SlotPriority.Regular, SlotPriority.Medium, SlotPriority.Saver).filter { groups.contains(it) }
            else -> {
                si.a()
                null
            }
        }
    }
}
