package com.renmero.mobile.android.lib.basket.analytics;

/**
 * Where a basket change was started from, as the basket change modal reports it. The reported
 * value is the constant's own name (no caller shows another).
 */
public enum BasketAnalytics {
    MINI_DDS,
    DDS;

    public final String getValue() {
        return name();
    }
}
