package com.renmero.mobile.core.basket.domain.model

/**
 * A notice about the basket's pricing, as ReasonPairMapper maps it from PricingNotificationDto.
 */
data class PricingNotification(
    val type: PricingNotificationType,
    val message: String,
)
