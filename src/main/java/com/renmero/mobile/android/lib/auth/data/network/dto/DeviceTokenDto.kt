/*
 * Serializable holder for one device token, which may be null.
 */
package com.renmero.mobile.android.lib.auth.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class DeviceTokenDto(
    val token: String?,
)
