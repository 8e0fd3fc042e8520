/*
 * Serializable 3-D Secure context: optional cardholder and frontend parts and a required exemption
 * string.
 */
package com.renmero.mobile.android.core.common.data.payment

import kotlinx.serialization.Serializable

@Serializable
internal data class ThreeDSecureInfoPayloadDto(
    val cardHolderContext: CardHolderContextDto?,
    val frontendContext: FrontendContextDto?,
    val scaExemption: String,
)
