package com.renmero.mobile.core.basket.domain.model

/**
 * Why the basket's pricing changed, as ReasonPairMapper maps it from PricingNotificationTypeDto.
 */
enum class PricingNotificationType {
    LOYALTY_POINTS_REMOVED,
    LOYALTY_POINTS_TO_BE_REFUNDED,
    PROMOTION_BY_PAYMENT_METHOD_APPLIED,
}
