/*
 * Supplies trace names and attribute maps for basket screen rendering. traceName picks one of
 * three registered span names per screen, and the two attribute helpers turn an enum value into a
 * one-entry map.
 */
package com.renmero.mobile.android.feature.basket.performancemonitoring;

import app.core.si;

import com.renmero.mobile.android.lib.performancemonitoring.SpanId;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class BasketPerformanceAttributes {

    public static final BasketPerformanceAttributes INSTANCE = new BasketPerformanceAttributes();
    /**
     * Span names are registered once, when the class loads, and traceName returns these same
     * strings.
     */
    public static final String basketRenderedName = SpanId.registerSpanId("basket_rendered");
    public static final String editOrderRenderedName = SpanId.registerSpanId("edit_order_rendered");
    public static final String basketSplitRenderedName = SpanId.registerSpanId("basket_split_rendered");

    /**
     * BASKET, EDIT_ORDER and BASKET_SPLIT each map to their registered name. Any other value
     * reaches si.a() and then, if that call returns, null.
     */
    public static String traceName(BasketPerformanceScreen screen) {
        switch (screen) {
            case BASKET:
                return basketRenderedName;
            case EDIT_ORDER:
                return editOrderRenderedName;
            case BASKET_SPLIT:
                return basketSplitRenderedName;
            default:
                si.a();
                return null;
        }
    }

    /**
     * Uses the enum constant's name, so BASKET gives {screen=BASKET}; renaming a constant changes
     * the reported value.
     */
    public static Map<String, String> screenAttributes(BasketPerformanceScreen screen) {
        return MapsKt.mapOf(
            TuplesKt.to("screen", screen.name()));
    }

    /**
     * Same one-entry shape as screenAttributes, under the key contentType, for example
     * {contentType=X} for a constant named X.
     */
    public static Map<String, String> contentTypeAttributes(BasketContentType contentType) {
        return MapsKt.mapOf(
            TuplesKt.to("contentType", contentType.name()));
    }
}
