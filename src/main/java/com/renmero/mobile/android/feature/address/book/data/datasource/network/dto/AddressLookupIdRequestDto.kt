/*
 * Serializable request carrying one required lookupId string, with no default.
 */
package com.renmero.mobile.android.feature.address.book.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class AddressLookupIdRequestDto(
    val lookupId: String,
)
