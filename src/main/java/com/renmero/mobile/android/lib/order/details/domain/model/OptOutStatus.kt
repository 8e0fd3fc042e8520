package com.renmero.mobile.android.lib.order.details.domain.model

/** The customer's substitution choice for an ordered product. */
enum class OptOutStatus {
    OPT_OUT,
    SELECTED,
}
