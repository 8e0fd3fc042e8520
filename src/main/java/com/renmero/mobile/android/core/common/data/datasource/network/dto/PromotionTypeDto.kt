package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

/**
 * A promotion's type as the basket DTOs carry it (their default is SAVING; the checkout summary
 * orders its groups SAVING, DELIVERY, LOYALTY); OFFER and COUPON are the product promotion types.
 */
@Serializable
enum class PromotionTypeDto {
    SAVING,
    DELIVERY,
    LOYALTY,
    OFFER,
    COUPON,
}
