package com.renmero.mobile.android.feature.basket.performancemonitoring;

/**
 * The basket screens whose rendering is traced; BasketPerformanceAttributes names a span for each
 * and reports the constant's name as the "screen" attribute.
 */
public enum BasketPerformanceScreen {
    BASKET,
    EDIT_ORDER,
    BASKET_SPLIT
}
