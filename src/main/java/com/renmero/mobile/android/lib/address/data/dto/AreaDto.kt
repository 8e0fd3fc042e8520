/*
 * Serializable address-area record whose fields, including id and coordinates, are all nullable,
 * so any value may be null.
 */
package com.renmero.mobile.android.lib.address.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AreaDto(
    val city: String?,
    val community: String?,
    val countryCode: String?,
    val formattedArea: String?,
    val id: String?,
    val latitude: Double?,
    val longitude: Double?,
    val postalCode: String?,
    val formattedAddress: String?,
)
