/*
 * Serializable request body whose only content is a single token string.
 */
package com.renmero.mobile.android.lib.payment.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class UpdatePaymentCompleteRequestDto(val token: String)
