package com.renmero.mobile.android.lib.order.details.data.model

import kotlinx.serialization.Serializable

/** Whether a delivery keeps its time, as the server reports it (decoded by name). */
@Serializable
enum class DeliveryStatus {
    ON_TIME,
    DELAYED,
    EARLIER,
    UNKNOWN,
}
