package com.renmero.mobile.android.lib.order.details.domain.model

/**
 * Status of a substitute line on the receipt. Proposed substitutes are PREFERRED or PENDING;
 * ordered substitutes carry the item status of the response.
 */
enum class OrderStatus2 {
    ACCEPTED,
    PENDING,
    REJECTED,
    UNKNOWN,
    PREFERRED,
}
