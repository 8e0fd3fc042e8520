/*
 * Serializable payload of the management-link endpoint. The JSON key "url" fills externalUrl, and
 * both fields must be present as non-null strings.
 */
package com.renmero.mobile.android.feature.contactdetails.data.datasource.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ExternalContactManagementUrlDto(
    @SerialName("url")
    val externalUrl: String,
    val redirectUrl: String,
)
