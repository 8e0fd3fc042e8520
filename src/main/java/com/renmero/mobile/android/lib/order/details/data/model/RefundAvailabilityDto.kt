package com.renmero.mobile.android.lib.order.details.data.model

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * status is the raw server value; Status.fromValue gives null for a missing or unknown one.
 */
@Serializable
data class RefundAvailabilityDto(
    val status: String? = null,
    val title: String? = null,
    val description: String? = null,
    // Until when an available refund can be requested (RefundAvailability.availableAt).
    @Contextual val availableAt: ZonedDateTime? = null,
) {
    enum class Status {
        REFUND_AVAILABLE,
        REFUND_NOT_YET_AVAILABLE,
        REFUND_NOT_AVAILABLE_ANYMORE,
        NO_PRODUCTS_ELIGIBLE_FOR_REFUND,
        REFUND_NOT_APPLICABLE,
        REFUND_UNAVAILABLE_DUE_TO_OTHER_REASONS;

        companion object {
            @JvmStatic
            fun fromValue(value: String?): Status? = entries.firstOrNull { it.name == value }
        }
    }
}
