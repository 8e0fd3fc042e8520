package com.renmero.mobile.core.basket.domain.model

/** Why a basket item could not be kept in an edited order. */
enum class UnavailableReason {
    OUT_OF_STOCK,
    TIME_RESTRICTION,
    CHECKOUT_TIME_RESTRICTED,
    MAX_QUANTITY_EXCEEDED,
    EXCEEDED_BASKET_MAX_QUANTITY,
    LIMITED_AVAILABILITY,
    UNAVAILABLE,
    UNKNOWN,
}
