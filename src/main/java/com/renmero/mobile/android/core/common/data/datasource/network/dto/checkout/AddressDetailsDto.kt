/*
 * Serializable address whose first line is required and whose other four fields may be null.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout

import kotlinx.serialization.Serializable

@Serializable
data class AddressDetailsDto(
    val addressLine1: String,
    val addressLine2: String?,
    val city: String?,
    val postalCode: String?,
    val formattedAddress: String?,
)
