package com.renmero.mobile.android.feature.checkout.domain.model

/**
 * The basket state that the checkout status check ends in.
 */
enum class CheckoutResultType {
    IDLE,
    TIMEOUT,
}
