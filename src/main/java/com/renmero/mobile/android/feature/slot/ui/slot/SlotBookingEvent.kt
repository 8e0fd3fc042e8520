package com.renmero.mobile.android.feature.slot.ui.slot

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse

/**
 * One-off events of the slot booking screens, sent by the slot view models and handled by the
 * hosting activity.
 */
sealed class SlotBookingEvent {

    /** The address was changed: the slot calendar opens for it. */
    data class ShowSlotCalendar(val address: DeliveryAddress, val shippingGroup: String?) : SlotBookingEvent()

    /** Checkout groups changed while loading slots: the basket is shown with the unknown error. */
    data object ShowBasketWithUnknownError : SlotBookingEvent()

    /** The booking changed the order (out-of-stock items, other groups). */
    data class OrderChangeForOOSA(val address: DeliveryAddress, val bookSlotResponse: BookSlotResponse) : SlotBookingEvent()

    /** The slot was booked without order changes. */
    data class SlotBookingConfirmedForOOSA(val bookedSlot: BookedSlot) : SlotBookingEvent()

    /** The booking failed, with the message to show. */
    data class SlotBookingError(val message: String) : SlotBookingEvent()
}
