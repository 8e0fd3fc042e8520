package com.renmero.mobile.android.feature.slot.data

import com.renmero.mobile.android.feature.slot.domain.model.Slot

/**
 * A day's slots as the repository hands them on: SlotState mapped to domain slots.
 */
sealed class SlotState2 {
    data class SlotsLoaded(val slots: Set<Slot.Standard>) : SlotState2()
    data object SlotsProcessing : SlotState2()
    data object SlotsEmpty : SlotState2()
}
