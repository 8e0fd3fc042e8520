/*
 * Maps a promotion type and its multiple-choice flag to the label used in analytics.
 */
package com.renmero.mobile.android.feature.promoselector.domain.analytics;

import com.renmero.mobile.android.core.common.domain.model.PromotionType;

public abstract class PromotionAnalyticsMapper {
    public static final PromotionAnalyticsType analyticsTypeFor(PromotionType promotionType, boolean isMultipleChoice) {
        return mapAnalyticsType(promotionType, isMultipleChoice);
    }

    public static final PromotionAnalyticsType mapAnalyticsType(PromotionType promotionType, boolean isMultipleChoice) {
        // Switching on a null enum throws NullPointerException. Example: DELIVERY without multiple
        // choice gives DiscountDeliveryLimit, and with it gives DiscountDeliveryAny. LOYALTY
        // ignores the flag.
        switch (promotionType) {
            case SAVING:
                return isMultipleChoice ? PromotionAnalyticsType.GeneralDiscountAny : PromotionAnalyticsType.GeneralDiscountLimited;
            case LOYALTY:
                return PromotionAnalyticsType.DiscountLoyaltyLimit;
            case DELIVERY:
                return isMultipleChoice ? PromotionAnalyticsType.DiscountDeliveryAny : PromotionAnalyticsType.DiscountDeliveryLimit;
            default:
                // Any other type falls back to the general any-choice label.
                return PromotionAnalyticsType.GeneralDiscountAny;
        }
    }
}
