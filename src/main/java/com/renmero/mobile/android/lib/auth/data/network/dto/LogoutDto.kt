/*
 * Serializable logout payload: a list of tokens plus an optional push token.
 */
package com.renmero.mobile.android.lib.auth.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class LogoutDto(
    val tokens: List<String>,
    val pushToken: String?,
)
