package com.renmero.mobile.android.lib.order.domain.mapper

import com.renmero.mobile.android.core.common.domain.model.CheckedOutDeliveryDetails
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder

/**
 * The delivery details of a checked-out order; null when the placed order lacks what they need.
 */
interface CheckedOutDeliveryDetailsMapper {
    fun mapFromPlacedOrder(placedOrder: PlacedOrder): CheckedOutDeliveryDetails?
}
