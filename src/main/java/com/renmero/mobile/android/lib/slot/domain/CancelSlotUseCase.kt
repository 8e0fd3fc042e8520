package com.renmero.mobile.android.lib.slot.domain

import com.renmero.mobile.android.core.common.reference.DeliveryReference
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import java.util.UUID

/**
 * Cancels the slot booked for a draft basket, for the given shipping group at the given delivery
 * address; the answer tells whether the cancellation went through.
 */
interface CancelSlotUseCase {

    suspend operator fun invoke(
        correlationId: UUID?,
        draftBasketId: String,
        shippingGroupType: String?,
        deliveryReference: DeliveryReference,
    ): Result<Unit, Throwable>
}
