/*
 * Network model pairing a delivery address with its time zone, delivery method and optional
 * distance and propositions.
 */
package com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import kotlinx.serialization.Serializable

/**
 * distance and propositions default to null, so payloads may omit them.
 */
@Serializable
data class DeliveryLocationDto(
    val address: DeliveryLocationAddressDto,
    val timeZoneId: String,
    val distance: DistanceDto? = null,
    val deliveryMethod: DeliveryMethod,
    val propositions: List<CustomerPropositionDto>? = null,
)
