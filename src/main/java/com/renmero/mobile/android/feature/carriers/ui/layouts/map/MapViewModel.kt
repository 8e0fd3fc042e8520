/*
 * Holds the map slot view state in a MutableStateFlow that starts as an empty MapSlotViewState and
 * is exposed read-only as state.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.map

import androidx.lifecycle.ViewModel
import com.renmero.mobile.android.feature.carriers.ui.SlotBookingLayoutData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MapViewModel : ViewModel(), MapSlotCallbacks {

    private val mutableState: MutableStateFlow<MapSlotViewState> = MutableStateFlow(MapSlotViewState())

    /**
     * Upcast only, so collectors see the same flow but cannot emit into it.
     */
    val state: StateFlow<MapSlotViewState> = mutableState

    fun handleData(data: SlotBookingLayoutData) {
        throw NullPointerException()
    }
}
