/*
 * Describes a payment method with an optional card type and last four digits.
 */
package com.renmero.mobile.android.lib.quickadd.domain.analytics

internal data class PaymentData(
    val method: String,
    val cardType: String? = null,
    val lastFourDigits: String? = null,
)
