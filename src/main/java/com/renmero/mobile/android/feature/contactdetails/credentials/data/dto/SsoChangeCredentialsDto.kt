/*
 * Serializable credentials response holding a single nullable URI string.
 */
package com.renmero.mobile.android.feature.contactdetails.credentials.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class SsoChangeCredentialsDto(
    val uri: String?,
)
