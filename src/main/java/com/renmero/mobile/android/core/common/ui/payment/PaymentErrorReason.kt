package com.renmero.mobile.android.core.common.ui.payment

/** Why a payment failed in a generic way: a general failure, or a payment token that was not found. */
enum class PaymentErrorReason {
    GENERIC,
    TOKEN_NOT_FOUND,
}
