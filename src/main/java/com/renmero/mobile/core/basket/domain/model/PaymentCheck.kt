package com.renmero.mobile.core.basket.domain.model

/**
 * A payment check, under the basket model package that the checkout screens import.
 */
typealias PaymentCheck = com.renmero.mobile.android.core.common.domain.model.checkout.PaymentCheck
