package com.renmero.mobile.android.core.common.ui.payment

/** Why a web payment challenge failed. */
enum class PaymentSelection {
    GENERIC,
    TOKEN_NOT_FOUND,
}
