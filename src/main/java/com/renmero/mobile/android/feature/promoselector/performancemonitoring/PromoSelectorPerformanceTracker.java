/*
 * A singleton that builds span reports under one trace name, registered once when the class loads.
 * errorTrace attaches attributes built from an optional message and throwable. selectionTrace
 * attaches two change counts as strings.
 */
package com.renmero.mobile.android.feature.promoselector.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class PromoSelectorPerformanceTracker {
    public static final PromoSelectorPerformanceTracker INSTANCE = new PromoSelectorPerformanceTracker();
    public static final String traceName = SpanId.registerSpanId("checkout_promotion_selector_apply");

    public final SpanReport errorTrace(String str, Throwable th) {
        return new SpanReport(traceName, null, ErrorAttributes.INSTANCE.buildErrorAttributes(str, th), 2, null);
    }

    public final SpanReport selectionTrace(int i10, int i11) {
        // Example: counts 2 and 1 give promotionsSelectedChangeCount "2" and
        // promotionsUnSelectedChangeCount "1".
        return new SpanReport(traceName, MapsKt.mapOf(TuplesKt.to("promotionsSelectedChangeCount", String.valueOf(i10)), TuplesKt.to("promotionsUnSelectedChangeCount", String.valueOf(i11))), null, 4, null);
    }
}
