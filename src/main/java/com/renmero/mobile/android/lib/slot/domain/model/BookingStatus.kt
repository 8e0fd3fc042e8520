package com.renmero.mobile.android.lib.slot.domain.model

import com.renmero.mobile.android.core.common.domain.model.basket.Fulfillment

/**
 * Where the basket stands with its slot: booked (with its fulfilment), not booked with the next
 * available slot to offer, or not booked with nothing to offer.
 */
sealed class BookingStatus {
    data class Booked(val fulfillment: Fulfillment) : BookingStatus()

    data class NextAvailable(val nextAvailableSlot: AvailableSlot?) : BookingStatus()

    data object BookASlot : BookingStatus()
}
