/*
 * Combines a promotion type string and a presentation mode string into a single domain
 * PromotionType, where MUTE_STYLE picks the muted variant of each type.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.mapper

import com.renmero.mobile.android.core.common.domain.model.PromotionType

object PromotionTypeDtoMapper {
    // Unknown promotion types fall back to OFFER.
    fun toPromotionTypeFromStrings(promotionTypeDtoString: String, presentationModeDtoString: String): PromotionType {
        // For example ("COUPON", "MUTE_STYLE") gives COUPON_MUTE and ("COUPON", "DEFAULT") gives
        // COUPON. Matching is case-sensitive, so "mute_style" counts as not muted.
        return when (presentationModeDtoString) {
            "MUTE_STYLE" ->
                when (promotionTypeDtoString) {
                    "LOYALTY" -> PromotionType.LOYALTY_MUTE
                    "DELIVERY" -> PromotionType.DELIVERY_MUTE
                    "COUPON" -> PromotionType.COUPON_MUTE
                    else -> PromotionType.OFFER_MUTE
                }
            else ->
                when (promotionTypeDtoString) {
                    "LOYALTY" -> PromotionType.LOYALTY
                    "DELIVERY" -> PromotionType.DELIVERY
                    "COUPON" -> PromotionType.COUPON
                    else -> PromotionType.OFFER
                }
        }
    }
}
