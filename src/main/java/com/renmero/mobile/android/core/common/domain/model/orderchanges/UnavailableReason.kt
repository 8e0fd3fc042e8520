package com.renmero.mobile.android.core.common.domain.model.orderchanges

/** Why an item of an order is unavailable; parsed by name, UNKNOWN when no constant matches. */
enum class UnavailableReason {
    OUT_OF_STOCK,
    TIME_RESTRICTION,
    CHECKOUT_TIME_RESTRICTED,
    DELIVERY_TIME_RESTRICTED,
    FULLY_EXCEEDED_MAX_QUANTITY,
    UNKNOWN_PRODUCT,
    UNKNOWN,
}
