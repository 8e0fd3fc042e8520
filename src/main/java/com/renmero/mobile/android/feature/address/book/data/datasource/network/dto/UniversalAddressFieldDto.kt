/*
 * Pairs a field id with its string value; both are required when decoding.
 */
package com.renmero.mobile.android.feature.address.book.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class UniversalAddressFieldDto(
    val fieldId: String,
    val value: String,
)
