/*
 * Maps a promotion type string to its enum by exact, case-sensitive match on six names; any other
 * string, such as "saving" in lowercase, falls back to OFFER. A null value makes the String switch
 * throw NullPointerException.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.domain.model.PromotionType;

public final class PromotionTypeMapper {
    public static final PromotionTypeMapper INSTANCE = new PromotionTypeMapper();

    public final PromotionType fromString(String value) {
        switch (value) {
            case "SAVING":
                return PromotionType.SAVING;
            case "LOYALTY":
                return PromotionType.LOYALTY;
            case "PAYMENT_PROMOTION":
                return PromotionType.PAYMENT_PROMOTION;
            case "DELIVERY":
                return PromotionType.DELIVERY;
            case "FREE_GIFT":
                return PromotionType.FREE_GIFT;
            case "COUPON":
                return PromotionType.COUPON;
        }
        return PromotionType.OFFER;
    }
}
