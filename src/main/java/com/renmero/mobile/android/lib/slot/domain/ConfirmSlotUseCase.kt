package com.renmero.mobile.android.lib.slot.domain

import com.renmero.mobile.android.core.common.reference.DeliveryReference
import java.util.UUID

/**
 * Confirms the slot booked for a draft basket, for the given shipping group at the given delivery
 * address; throws when the confirmation fails.
 */
interface ConfirmSlotUseCase {

    suspend fun execute(
        correlationId: UUID?,
        draftBasketId: String?,
        shippingGroupType: String?,
        deliveryReference: DeliveryReference?,
    )
}
