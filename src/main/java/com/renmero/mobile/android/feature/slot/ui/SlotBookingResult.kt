/*
 * Lists the three outcomes of booking a slot; only a change to another checkout group carries the
 * booking response.
 */
package com.renmero.mobile.android.feature.slot.ui

import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse

public sealed class SlotBookingResult {
    public data object Confirmed : SlotBookingResult()
    public data object OrderChangesRequired : SlotBookingResult()

    public data class OtherCheckoutGroupChanged(
        val response: BookSlotResponse,
    ) : SlotBookingResult()
}
