/*
 * Kotlinx-serializable wrapper holding one search string under the query key.
 */
package com.renmero.mobile.android.feature.address.book.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class AddressSearchTermLookupRequestDto(
    val query: String,
)
