/*
 * Serializable configuration giving pspName plus flags for whether Apple Pay and PayPal are
 * enabled.
 */
package com.renmero.mobile.android.core.common.data.payment

import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentMethodsConfigDto(
    val pspName: String,
    val isApplePayEnabled: Boolean,
    val isPaypalEnabled: Boolean,
)
