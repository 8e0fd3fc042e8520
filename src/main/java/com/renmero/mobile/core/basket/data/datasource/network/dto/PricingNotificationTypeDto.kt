package com.renmero.mobile.core.basket.data.datasource.network.dto

import kotlinx.serialization.Serializable

/**
 * The type of a pricing notification as the server sends it; ReasonPairMapper maps it onto
 * PricingNotificationType and drops UNKNOWN.
 */
@Serializable
enum class PricingNotificationTypeDto {
    LOYALTY_POINTS_REMOVED,
    LOYALTY_POINTS_TO_BE_REFUNDED,
    PROMOTION_BY_PAYMENT_METHOD_APPLIED,
    UNKNOWN,
}
