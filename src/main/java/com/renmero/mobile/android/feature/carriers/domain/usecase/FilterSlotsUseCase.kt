/*
 * Narrows time windows to the selected slot type and sorts the remaining ones by start with
 * SlotDurationComparator. Saver and Medium selections keep only windows of that duration group.
 * Any other selection follows the rule noted at the else branch; for example, Collection with
 * Regular keeps Saver windows but drops Medium ones.
 */
package com.renmero.mobile.android.feature.carriers.domain.usecase

import com.renmero.mobile.android.feature.slot.domain.model.TimeWindow
import com.renmero.mobile.android.lib.slot.domain.SlotDestination
import com.renmero.mobile.android.lib.slot.domain.SlotPriority

class FilterSlotsUseCase {

    fun filterSlots(
        slots: List<TimeWindow>,
        slotDestination: SlotDestination?,
        selectedSlotType: SlotPriority?,
    ): List<TimeWindow> {
        // With no selected type the result is an empty list rather than the unfiltered input.
        val selectedType = selectedSlotType ?: return emptyList()
        val isStandardOrExtendedDestination = slotDestination in listOf(SlotDestination.Standard, SlotDestination.Extended)
        return slots.filter { slot ->
            val slotDuration = slot.durationGroup
            when {
                selectedType == SlotPriority.Saver -> slotDuration == SlotPriority.Saver
                selectedType == SlotPriority.Medium -> slotDuration == SlotPriority.Medium
                // Regular selection: delivery keeps every slot, other destinations drop medium and, where saver has its own tab, saver slots
                else -> slotDestination == SlotDestination.Delivery ||
                    slotDuration != SlotPriority.Medium &&
                    !(slotDuration == SlotPriority.Saver && isStandardOrExtendedDestination)
            }
        }.sortedWith(SlotDurationComparator())
    }
}
