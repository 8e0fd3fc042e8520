/*
 * Holds the map slot screen state in a Hilt-injected ViewModel that also implements
 * MapSlotCallbacks, so it can be passed wherever those callbacks are needed. The state lives in a
 * private MutableStateFlow, seeded with a default MapSlotViewState, and is published as uiState.
 * loadData takes the location and slot out of the map layout data and hands them to
 * updateSelection.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.map

import androidx.lifecycle.ViewModel
import com.renmero.mobile.android.feature.carriers.ui.SlotBookingLayoutData
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
internal class MapSlotViewModel @Inject constructor() :
    ViewModel(),
    MapSlotCallbacks {
    private val mutableState = MutableStateFlow(MapSlotViewState())
    /**
     * The same flow is typed as read-only StateFlow, so collectors see every write to mutableState
     * but cannot emit.
     */
    val uiState: StateFlow<MapSlotViewState> = mutableState

    @Suppress("UNUSED_PARAMETER")
    fun updateSelection(
        address: DeliveryLocation,
        slot: PricedSlot,
    ) {
    }

    /**
     * Forwards the Map layout data's location and slot as the address and slot, and returns Unit.
     */
    fun loadData(data: SlotBookingLayoutData.Map) =
        updateSelection(
            address = data.location,
            slot = data.slot,
        )
}
