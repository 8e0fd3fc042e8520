package com.renmero.mobile.android.lib.order.details.data.model

import kotlinx.serialization.Serializable

/** Where a delivery is, as the server reports it (decoded by name). */
@Serializable
enum class DeliveryState {
    PLANNED_DELIVERY,
    WE_ARE_ON_THE_WAY,
    YOU_ARE_NEXT,
    WE_ARE_HERE,
    NOT_APPLICABLE,
}
