/*
 * Network payload for one saved delivery address, with optional text, coordinates and a
 * deliverability flag.
 */
package com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto

import kotlinx.serialization.Serializable

/**
 * Only primary has a default, so JSON without it decodes as false; the nullable fields carry no
 * defaults.
 */
@Serializable
data class DeliveryAddressDto(
    val addressId: String,
    val address: String?,
    val additionalInformation: String?,
    val nickname: String?,
    val notes: String?,
    val primary: Boolean = false,
    val latitude: Double?,
    val longitude: Double?,
    val deliverableFromCurrentRegion: Boolean?,
)
