/*
 * Collects SlotEvent values and maps each one to a CarriersViewModel call. Impression events
 * report the displayed slots and listing, advising errors replace the load state with a
 * date-specific error, and refresh events update slots for the event's date. handleEvent does not
 * suspend, so each event is fully handled before emit returns.
 */
package com.renmero.mobile.android.feature.carriers.ui

import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.feature.slot.domain.event.SlotEvent
import kotlinx.coroutines.flow.FlowCollector

class SlotEventCollector(private val viewModel: CarriersViewModel) : FlowCollector<SlotEvent> {

    override suspend fun emit(value: SlotEvent) {
        handleEvent(value)
    }

    private fun handleEvent(event: SlotEvent) {
        when (event) {
            is SlotEvent.LogDataFeedImpression -> viewModel.onNewSlotsDisplayed(
                slotIds = event.displayedSlotIds,
                seasonalSlotPeriodIds = event.seasonalSlotPeriodIds,
                firstVisibleDate = event.firstVisibleDate,
                listingId = event.slotListingUUID,
                carrierId = event.carrierId,
            )

            is SlotEvent.AdvisingError -> viewModel.applyStateUpdate {
                // Only loadState changes here; other screen fields, such as isLoading, keep their
                // previous values.
                copy(loadState = LoadState.ErrorState(SlotsAdvisingReason.SlotsAdvising(event.date)))
            }
            is SlotEvent.RefreshSlots -> viewModel.updateSlots(
                reservedSlotHasChanged = false,
                preselectedDate = event.selectedDate,
            )
        }
    }
}
