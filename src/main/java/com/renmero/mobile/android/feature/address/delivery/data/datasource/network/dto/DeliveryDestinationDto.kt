/*
 * Network payload pairing a delivery destination id with an optional region id.
 */
package com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryDestinationDto(
    val deliveryDestinationId: String,
    val regionId: String?,
)
