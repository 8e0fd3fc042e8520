package com.renmero.mobile.android.core.common.domain.model

/** Which label a reference price carries; parcelled and parsed by name. */
enum class ReferencePriceType {
    DEFAULT,
    FRESH,
    NEW_ARRIVAL,
}
