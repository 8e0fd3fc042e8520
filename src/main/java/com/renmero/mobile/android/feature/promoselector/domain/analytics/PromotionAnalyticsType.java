package com.renmero.mobile.android.feature.promoselector.domain.analytics;

/**
 * The order discount form section that a promotion is reported under (PromotionAnalyticsMapper
 * picks one from the promotion type and whether its group allows several choices). The value
 * sent as the "OrderDiscountFormSection" attribute is the section's own name.
 */
public enum PromotionAnalyticsType {
    GeneralDiscountAny,
    GeneralDiscountLimited,
    DiscountLoyaltyLimit,
    DiscountDeliveryAny,
    DiscountDeliveryLimit;

    public final String getValue() {
        return name();
    }
}
