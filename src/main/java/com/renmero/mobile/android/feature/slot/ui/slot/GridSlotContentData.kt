package com.renmero.mobile.android.feature.slot.ui.slot

import com.renmero.mobile.android.lib.slot.ui.model.SlotViewState

/** Groups the state and the callbacks of the grid slot content. */
data class GridSlotContentData(
    val state: SlotViewState,
    val callbacks: GridSlotContentCallbacks,
)
