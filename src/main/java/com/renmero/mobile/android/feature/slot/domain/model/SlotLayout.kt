package com.renmero.mobile.android.feature.slot.domain.model

/**
 * A data structure modelling possible slot layouts.
 */
sealed class SlotLayout {

    /**
     * A slot layout that displays slots in a grid.
     * Holds a list of featured slots ([featuredSlots]), the available slot periods ([slotPeriods]) and the
     * available time windows ([timeWindows]).
     */
    data class Grid(
        val featuredSlots: List<Slot>,
        val slotPeriods: List<SlotPeriod>,
        val timeWindows: List<TimeWindow>
    ) : SlotLayout()

    /**
     * A simple slot layout with a single [slot].
     */
    data class Simple(
        val slot: Slot
    ) : SlotLayout()
}
