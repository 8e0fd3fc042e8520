/*
 * Kotlinx-serializable address text with latitude and longitude; every field defaults to null, so
 * absent keys still decode.
 */
package com.renmero.mobile.android.feature.address.search.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class FormattedAddressDto(
    val formattedAddress: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
)
