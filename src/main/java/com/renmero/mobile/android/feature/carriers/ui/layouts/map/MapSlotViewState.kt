package com.renmero.mobile.android.feature.carriers.ui.layouts.map

import com.renmero.mobile.android.lib.slot.domain.model.Slot
import com.renmero.mobile.android.lib.slot.ui.model.SlotImpressionData

/**
 * View state object
 */
data class MapSlotViewState(
    val slot: Slot? = null,
    val impression: SlotImpressionData? = null
)
