package com.renmero.mobile.android.core.common.domain.model

/** The kind of a promotion; the _MUTE kinds are the same promotions shown in a muted style. */
enum class PromotionType {
    OFFER,
    OFFER_MUTE,
    COUPON,
    COUPON_MUTE,
    DELIVERY,
    DELIVERY_MUTE,
    LOYALTY,
    LOYALTY_MUTE,
    SAVING,
    PAYMENT_PROMOTION,
    FREE_GIFT,
}

/** Whether this is a coupon promotion, in either style. */
val PromotionType.isCoupon: Boolean
    get() = this == PromotionType.COUPON || this == PromotionType.COUPON_MUTE
