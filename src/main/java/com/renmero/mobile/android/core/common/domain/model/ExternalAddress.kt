package com.renmero.mobile.android.core.common.domain.model

/**
 * A restriction that holds a basket or checkout group back from checkout (see BasketStateKt's
 * checks over a list of them).
 */
enum class ExternalAddress {
    NotReachedThreshold,
    EmptyBasket,
    InvalidSlot,
    MissingSlot,
    ExpiredSlot,
}
