/*
 * A sealed set of three results: a next slot wrapped in a Resource, a booked Fulfillment, or the
 * data-free BookASlot case.
 */
package com.renmero.mobile.android.lib.slot.domain.model

import com.renmero.mobile.android.core.util.archcomponents.Resource
import com.renmero.mobile.android.core.common.domain.model.basket.Fulfillment

sealed class NextAvailableSlotResponse {
    data class NextAvailable(
        val nextAvailableSlot: Resource<NextAvailableSlot>
    ) : NextAvailableSlotResponse()

    data class Booked(val fulfillment: Fulfillment) : NextAvailableSlotResponse()

    data object BookASlot : NextAvailableSlotResponse()
}
