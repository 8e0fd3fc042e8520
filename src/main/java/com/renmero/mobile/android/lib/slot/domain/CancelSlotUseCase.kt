package com.renmero.mobile.android.lib.slot.domain

import com.renmero.mobile.android.core.common.reference.DeliveryReference
import java.util.UUID

/**
 * Cancels the slot booked for a draft basket, at the given delivery address.
 */
interface CancelSlotUseCase {

    suspend operator fun invoke(
        correlationId: UUID?,
        draftBasketId: String,
        reason: String?,
        deliveryReference: DeliveryReference,
    )
}
