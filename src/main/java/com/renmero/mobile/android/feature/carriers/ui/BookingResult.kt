/*
 * Models the two outcomes of a confirmed slot booking: finish straight away with the booking
 * response, or show a confirmation dialog first.
 */
package com.renmero.mobile.android.feature.carriers.ui

import com.renmero.mobile.android.feature.slot.domain.model.Slot
import com.renmero.mobile.android.feature.slot.ui.BookSlotOutcome
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse

internal sealed class BookingResult {
    /**
     * Holds only the response, with no slot.
     */
    data class FinishWithBookedSlot(
        val response: BookSlotResponse,
        val checkoutGroupTypeMinimumNotMet: String?,
    ) : BookingResult()

    /**
     * selectedSlot is nullable, so the dialog must cope without a slot.
     */
    data class ShowConfirmationDialog(
        val result: BookSlotOutcome.Confirmed,
        val selectedSlot: Slot?,
        val checkoutGroupTypeMinimumNotMet: String?,
    ) : BookingResult()
}
