/*
 * Holds tokens from an OAuth login; the refresh token may be null.
 */
package com.renmero.mobile.android.core.common.domain.model.login

data class OAuthLoginResult(
    val accessToken: String,
    val refreshToken: String?,
)
