/*
 * Kotlinx-serializable pair of a display address and its id, both non-null.
 */
package com.renmero.mobile.android.feature.address.search.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class AddressLookupDto(
    val formattedAddress: String,
    val id: String
)
