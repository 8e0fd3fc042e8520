package com.renmero.mobile.android.lib.address.mapper;

/**
 * What DeliveryTypeResolver makes of a delivery method and proposition type.
 */
public enum DeliveryOption {
    NONE,
    DELIVERY,
    FAST_DELIVERY,
    COLLECTION;

    /**
     * Value sent with analytics events: the constant's own name.
     */
    public String getAnalyticsValue() {
        return name();
    }
}
