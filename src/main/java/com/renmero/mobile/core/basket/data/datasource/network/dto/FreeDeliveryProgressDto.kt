/*
 * Serializable free-delivery progress holding a required state string plus a threshold that may be
 * null.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class FreeDeliveryProgressDto(
    val freeDeliveryState: String,
    val threshold: FreeDeliveryThresholdDto?,
)
