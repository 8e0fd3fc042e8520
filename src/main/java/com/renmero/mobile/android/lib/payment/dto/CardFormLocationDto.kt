/*
 * Serializable card form location, plus a redirect URL that may be absent.
 */
package com.renmero.mobile.android.lib.payment.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class CardFormLocationDto(
    val location: String,
    val redirectUrl: String?,
)
