/*
 * Serializable pair of an authorization code and redirect URI, both non-null.
 */
package com.renmero.mobile.android.lib.auth.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class SendAuthorizationCodeDto(
    val authorizationCode: String,
    val redirectUri: String
)
