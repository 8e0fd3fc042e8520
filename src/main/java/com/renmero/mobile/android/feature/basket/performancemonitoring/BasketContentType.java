package com.renmero.mobile.android.feature.basket.performancemonitoring;

/**
 * What a basket screen showed when its content was drawn; reported by name as the "contentType"
 * attribute.
 */
public enum BasketContentType {
    EMPTY,
    ITEMS
}
