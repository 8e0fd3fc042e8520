package com.renmero.mobile.android.lib.slot.domain

import com.renmero.mobile.android.core.common.reference.DeliveryReference
import com.renmero.mobile.android.core.common.reference.SlotReference
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse
import io.reactivex.Single

/**
 * Books the slot at the given delivery address; the answer carries the booked slot and what the
 * booking changed.
 */
interface BookSlotUseCase {

    fun execute(deliveryReference: DeliveryReference?, slotReference: SlotReference?): Single<BookSlotResponse>
}
