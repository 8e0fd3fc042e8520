/*
 * Holds a coupon as decoded by kotlinx.serialization, with nested classes for its reward, active
 * period and products.
 */
package com.renmero.mobile.android.lib.promotion.data.dto

import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

/**
 * The Money and OffsetDateTime fields are contextual, so the Json instance in use must register
 * serializers for them in its module.
 */
@Serializable
internal data class CouponDto(
    val id: String,
    val retailerPromoId: String,
    val reward: RewardDto,
    val activePeriod: ActivePeriodDto,
    val products: List<CouponProductDto>,
    val couponName: String?,
) {
    /**
     * Type stays a raw string, and nothing here ties it to whether cash or percent is set.
     */
    @Serializable
    internal data class RewardDto(
        val type: String,
        @Contextual val cash: Money?,
        val percent: String?
    )

    @Serializable
    internal data class ActivePeriodDto(
        @Contextual val activeTo: OffsetDateTime?,
    )

    @Serializable
    internal data class CouponProductDto(
        val productId: String,
        val productName: String,
        val image: CouponProductImageDto,
        val restrictedVisibility: String?,
    ) {
        @Serializable
        internal data class CouponProductImageDto(
            val imageId: String,
        )
    }
}
