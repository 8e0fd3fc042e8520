/*
 * Builds SpanReport objects under the one span id registered as "shop_in_shop". createErrorEvent
 * attaches error attributes made from a message and a cause, while createEvent attaches none.
 * PerformanceReporter reaches both through INSTANCE.
 */
package com.renmero.mobile.android.feature.shopinshop.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

public final class PerformanceEvents {
    public static final PerformanceEvents INSTANCE = new PerformanceEvents();
    /**
     * The id is registered once, when the class loads, and every report built here shares it.
     */
    public static final String shopInShopTraceName = SpanId.registerSpanId("shop_in_shop");

    public final SpanReport createErrorEvent(String message, Throwable cause) {
        return new SpanReport(shopInShopTraceName, null, ErrorAttributes.INSTANCE.buildErrorAttributes(message, cause), 2, null);
    }

    public final SpanReport createEvent() {
        return new SpanReport(shopInShopTraceName, null, null, 6, null);
    }
}
