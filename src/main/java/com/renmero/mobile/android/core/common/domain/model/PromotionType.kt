package com.renmero.mobile.android.core.common.domain.model

import com.renmero.mobile.android.core.DrawableIds

/**
 * The kind of a promotion; the _MUTE kinds are the same promotions shown in a muted style.
 * [iconRes] is the drawable that promotion rows show beside it.
 */
enum class PromotionType(val iconRes: Int) {
    OFFER(DrawableIds.discountIcon),
    OFFER_MUTE(DrawableIds.discountIcon),
    COUPON(DrawableIds.couponsIcon),
    COUPON_MUTE(DrawableIds.couponsIcon),
    DELIVERY(DrawableIds.deliveryIcon),
    DELIVERY_MUTE(DrawableIds.deliveryIcon),
    LOYALTY(DrawableIds.loyaltyIcon),
    LOYALTY_MUTE(DrawableIds.loyaltyIcon),
    SAVING(DrawableIds.discountIcon),
    PAYMENT_PROMOTION(DrawableIds.paymentCardIcon),
    FREE_GIFT(DrawableIds.discountIcon),
}

/** Whether this is a coupon promotion, in either style. */
val PromotionType.isCoupon: Boolean
    get() = this == PromotionType.COUPON || this == PromotionType.COUPON_MUTE
