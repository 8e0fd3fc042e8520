/*
 * Turns each emitted slot state into booking-related fields of the home UI state. Emissions whose
 * shouldUpdate is false are dropped before any work is done. Otherwise the booking status is
 * fetched from the next-slot use case and combined with feature flags to decide which slot tabs
 * are shown, and the result is written in a single state update.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.lib.slot.domain.model.BookingStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SlotStateCollector(
    private val viewModel: HomeViewModel,
) : FlowCollector<HomeUiState.SlotState> {

    override suspend fun emit(value: HomeUiState.SlotState) {
        handleSlotState(value)
    }

    private suspend fun handleSlotState(slotState: HomeUiState.SlotState) {
        val shouldUpdate = slotState.shouldUpdate

        // Returning here leaves both the booking status and the tab flags as they were.
        if (!shouldUpdate) {
            return
        }

        // Computed outside the update lambda, because update can run its lambda more than once
        // when the state changes meanwhile.
        val bookingStatus = viewModel.getNextAvailableSlotUseCase.updateBasketSlot(slotState.basket, slotState.reference)
        val isBookASlotCtaExperimentEnabled = viewModel.isFeatureEnabled.isEnabled(FeatureFlag.BOOK_A_SLOT_CTA_EXPERIMENT)

        // For example, with the experiment on and status NextAvailable, the nudge tabs show while
        // the booked tab stays off.
        val showBookNudgeAndBookSlotTabs = isBookASlotCtaExperimentEnabled && (bookingStatus is BookingStatus.NextAvailable || bookingStatus is BookingStatus.BookASlot)
        // With the experiment on, status Booked and isDdsMEnabledFor false, this is true; if
        // isDdsMEnabledFor is true, it is false.
        val isSlotBookedTabEnabled = isBookASlotCtaExperimentEnabled && bookingStatus is BookingStatus.Booked && !viewModel.isDdsMEnabledFor()

        viewModel.mutableState.update {
            it.copy(
                bookingStatus = bookingStatus,
                weeklyDeliveryCardExpanded = slotState.weeklyDeliveryCardExpanded,
                isGenericDeliveryCardEnabled = viewModel.isFeatureEnabled.isEnabled(FeatureFlag.GENERIC_DELIVERY_CARD),
                showBookNudgeAndBookSlotTabs = showBookNudgeAndBookSlotTabs,
                isSlotBookedTabEnabled = isSlotBookedTabEnabled
            )
        }
    }
}
