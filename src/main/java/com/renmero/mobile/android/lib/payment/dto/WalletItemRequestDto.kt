/*
 * Serializable request body that wraps a single wallet item token.
 */
package com.renmero.mobile.android.lib.payment.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class WalletItemRequestDto(
    val token: String,
)
