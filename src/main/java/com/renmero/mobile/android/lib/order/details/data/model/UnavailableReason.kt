package com.renmero.mobile.android.lib.order.details.data.model

import kotlinx.serialization.Serializable

/**
 * Why a cart item is unavailable, as the order API sends it; each maps to the basket's reason of
 * the same name.
 */
@Serializable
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
