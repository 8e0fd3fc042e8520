/*
 * Serializable client context carrying an optional user agent and IP address.
 */
package com.renmero.mobile.android.core.common.data.payment

import kotlinx.serialization.Serializable

@Serializable
data class FrontendContextDto(
    val userAgent: String?,
    val ipAddress: String?,
)
