package com.renmero.mobile.android.core.common.domain.model.orderchanges

/** Why an item of an order is unavailable; parsed by name, UNKNOWN when no constant matches. */
enum class UnavailableReason {
    OUT_OF_STOCK,
    TIME_RESTRICTION,
    UNKNOWN,
}
