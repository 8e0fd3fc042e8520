/*
 * Wraps a caller-supplied booking call so each attempt is reported to SlotBookingTracker, with a
 * start event before the call and an end event for each success or failure, then returns the
 * result unchanged.
 */
package com.renmero.mobile.android.feature.slot.ui

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.slot.metrics.SlotBookingTracker

class BookSlotInteractor(
    private val metrics: SlotBookingTracker,
) {

    /** Runs the booking request and reports its outcome to the slot booking metrics. */
    suspend fun bookSlot(
        deliveryMethod: DeliveryMethod,
        method: suspend () -> Result<BookSlotOutcome, BookSlotError>,
    ): Result<BookSlotOutcome, BookSlotError> {
        // The start event is recorded before the request runs, so it is tracked even if method()
        // throws and no end event follows.
        metrics.trackSlotBookingEvent(deliveryMethod)

        val result = method()

        if (result is Result.Success) {
            // Both unconfirmed outcomes share one reason; only Confirmed ends with a null reason.
            when (result.data) {
                is BookSlotOutcome.OrderChangesRequired -> metrics.trackSlotBookingEnd("Slot not confirmed", null)
                is BookSlotOutcome.OtherCheckoutGroupChanged -> metrics.trackSlotBookingEnd("Slot not confirmed", null)
                is BookSlotOutcome.Confirmed -> metrics.trackSlotBookingEnd(null, null)
            }
        }

        if (result is Result.Failure) {
            when (val error = result.error) {
                BookSlotError.Expired -> metrics.trackSlotBookingEnd("Slot is expired", null)
                is BookSlotError.Generic -> metrics.trackSlotBookingEnd("Request failed", error.cause)
            }
        }

        return result
    }
}
