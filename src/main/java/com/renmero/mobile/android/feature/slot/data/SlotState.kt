/*
 * Models a slot state as one of three sealed cases, so a `when` over it can be exhaustive.
 */
package com.renmero.mobile.android.feature.slot.data

import com.renmero.mobile.android.feature.slot.data.dto.SlotDto as Slot

internal sealed class SlotState {
    data class Advised(val slots: Set<Slot>) : SlotState()
    data object Processing : SlotState()
    data class Unadvised(val slotListingId: String, val ids: List<String>) : SlotState()
}
