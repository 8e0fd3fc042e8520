package com.renmero.mobile.android.lib.address.mapper;

/**
 * What DeliveryTypeResolver makes of a delivery method and proposition type.
 */
public enum DeliveryOption {
    NONE,
    DELIVERY,
    FAST_DELIVERY,
    COLLECTION
}
