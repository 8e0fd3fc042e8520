/*
 * Serializable payment-session checkout result that pairs a parameter token with a PSP session and
 * implements CheckoutResultDto.
 */
package com.renmero.mobile.android.lib.checkout.data

import com.renmero.mobile.android.core.common.data.payment.PspSessionDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoded polymorphically as CheckoutResultDto, this serial name is the type value that
 * selects this class.
 */
@Serializable
@SerialName("payment-session-response")
internal data class CheckoutBraintreeDto(
    @SerialName("parameterToken") val parameterToken: String,
    val pspSession: PspSessionDto
) : CheckoutResultDto
