package com.renmero.mobile.android.lib.auth.domain.model

/**
 * The sign-in addresses the server hands out (OAuthDto, in its order): url is the authentication
 * address that sign-in opens.
 */
data class AuthResult(
    val url: String,
    val reauthenticationUri: String,
    val registrationUri: String,
    val state: String,
)
