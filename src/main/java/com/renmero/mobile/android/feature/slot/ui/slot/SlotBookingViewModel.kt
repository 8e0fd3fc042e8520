package com.renmero.mobile.android.feature.slot.ui.slot

import androidx.lifecycle.LiveData
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.lib.slot.ui.model.SlotViewState
import kotlinx.coroutines.flow.StateFlow

/**
 * The slot booking state and one-shot events of a screen, and the slot actions the screen sends.
 */
interface SlotBookingViewModel {

    val viewState: StateFlow<SlotViewState>

    val events: LiveData<Event<SlotBookingEvent>>

    fun reportAddressIdAttribute()

    fun offloadSlotImpressions()

    fun interface OnSlotChangeAddressClickedListener {
        fun onSlotChangeAddressClicked()
    }
}
