/*
 * Serializable record of a registered address; each field is nullable and accepts null.
 */
package com.renmero.mobile.android.feature.address.map.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class RegisteredAddressDto(
    val addressId: String?,
    val addressName: String?,
    val deliverableFromCurrentRegion: Boolean?,
)
