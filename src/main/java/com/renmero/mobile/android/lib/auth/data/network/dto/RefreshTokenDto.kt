/*
 * Serializable wrapper holding one non-null refresh token string.
 */
package com.renmero.mobile.android.lib.auth.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class RefreshTokenDto(
    val refreshToken: String
)
