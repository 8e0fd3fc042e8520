package com.renmero.mobile.android.lib.slot.domain

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.reference.DeliveryReference
import com.renmero.mobile.android.lib.slot.domain.model.AvailabilitySlots

/**
 * The slots offered at a delivery address for a delivery method, within a shipping group when one
 * is given; multi-day slots are asked for only when shouldExposeMultiDaySlots is set.
 */
interface GetAvailabilitySlotsUseCase {

    suspend operator fun invoke(
        deliveryReference: DeliveryReference,
        deliveryMethod: DeliveryMethod,
        shippingGroup: String?,
        shouldExposeMultiDaySlots: Boolean,
    ): AvailabilitySlots
}
