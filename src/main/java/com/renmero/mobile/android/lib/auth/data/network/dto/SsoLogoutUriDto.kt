/*
 * Serializable wrapper for one logout URI string; public, unlike the other three internal classes.
 */
package com.renmero.mobile.android.lib.auth.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class SsoLogoutUriDto(
    val ssoLogoutUri: String
)
