/*
 * Serializable result holding a token and a nullable refresh token.
 */
package com.renmero.mobile.android.lib.auth.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class OAuthLoginResultDto(
    val token: String,
    val refreshToken: String?
)
