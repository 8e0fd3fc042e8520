package com.renmero.mobile.android.lib.quickadd.domain.analytics

/** The outcome of a quick add payment, reported by its name. */
enum class PaymentResult {
    SUCCESS,
    CANCEL,
    FAILURE,
}
