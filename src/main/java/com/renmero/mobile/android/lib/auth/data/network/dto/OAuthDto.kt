/*
 * Serializable OAuth data: authentication, reauthentication and registration URIs plus a state
 * value, all required and non-null when decoded.
 */
package com.renmero.mobile.android.lib.auth.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class OAuthDto(
    val authenticationUri: String,
    val reauthenticationUri: String,
    val registrationUri: String,
    val state: String,
)
