/*
 * Lists the navigation and user events the slot confirmation screen can send, most of them
 * carrying the booked slot that the next screen needs.
 */
package com.renmero.mobile.android.feature.slotconfirmation.composedui

import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import java.util.UUID

internal sealed class SlotConfirmationAction {
    data class NavigateToCheckoutSummary(
        val bookedSlot: BookedSlot,
    ) : SlotConfirmationAction()

    data class NavigateToCOW(
        val bookedSlot: BookedSlot,
    ) : SlotConfirmationAction()

    /**
     * The basket route allows a null slot, and it adds an optional unmet checkout group minimum
     * that is null unless the caller sets it.
     */
    data class NavigateToBasket(
        val bookedSlot: BookedSlot?,
        val checkoutGroupTypeMinimumNotMet: String? = null,
    ) : SlotConfirmationAction()

    data class NavigateToPharmacyInfo(
        val pageViewId: UUID?,
    ) : SlotConfirmationAction()

    data object OnChangeDelivery : SlotConfirmationAction()
}
