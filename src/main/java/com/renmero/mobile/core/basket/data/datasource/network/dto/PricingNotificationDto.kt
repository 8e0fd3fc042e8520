/*
 * Pairs a pricing notification message with its type.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import kotlinx.serialization.Serializable

/**
 * A missing type key decodes as UNKNOWN, but message has no default and is required.
 */
@Serializable
data class PricingNotificationDto(
    val type: PricingNotificationTypeDto = PricingNotificationTypeDto.UNKNOWN,
    val message: String
)
