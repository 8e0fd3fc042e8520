package com.renmero.mobile.android.lib.slot.domain

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot

/**
 * The layout in which the standard slots of a delivery method are shown.
 */
interface GetSlotsDisplayVariantUseCase {

    suspend operator fun invoke(deliveryMethod: DeliveryMethod, slots: List<PricedSlot.Standard>): DisplayVariant
}
