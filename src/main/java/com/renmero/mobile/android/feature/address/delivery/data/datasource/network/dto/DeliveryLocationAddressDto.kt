/*
 * Network model of one delivery address, decoded by kotlinx.serialization, with text labels,
 * optional coordinates and region links.
 */
package com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto

import kotlinx.serialization.Serializable

/**
 * Only primary has a default, so it decodes as false when its key is absent.
 */
@Serializable
data class DeliveryLocationAddressDto(
    val addressId: String,
    val address: String,
    val additionalInformation: String?,
    val nickname: String?,
    val notes: String?,
    val primary: Boolean = false,
    val latitude: Double?,
    val longitude: Double?,
    val deliverableFromCurrentRegion: Boolean?,
    val deliveryDestinationId: String?,
    val isTemporaryDestination: Boolean,
    val regionId: String?,
)
