/*
 * Builds performance spans for loading browse categories. Every span reuses one span id registered
 * once when the class loads, and the spans differ only in the attributes they carry. One variant
 * records the root and promotion flags, one carries no attributes, and one carries error
 * attributes built from a throwable.
 */
package com.renmero.mobile.android.feature.browse.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class BrowseTracing {
    public static final BrowseTracing INSTANCE = new BrowseTracing();
    /**
     * Registered once during class initialisation; all three factory methods reuse this name.
     */
    public static final String categoriesTraceName = SpanId.registerSpanId("browse_categories_load");

    public final SpanReport createAttributedTrace(boolean z, boolean z2) {
        // The flags are stored as the strings "true" or "false" under isRoot and isPromotion.
        return new SpanReport(categoriesTraceName, MapsKt.mapOf(TuplesKt.to("isRoot", String.valueOf(z)), TuplesKt.to("isPromotion", String.valueOf(z2))), null, 4, null);
    }

    public final SpanReport createCategoriesTrace() {
        return new SpanReport(categoriesTraceName, null, null, 6, null);
    }

    public final SpanReport createErrorTrace(Throwable error) {
        ErrorAttributes errorAttributes = ErrorAttributes.INSTANCE;
        // The fixed message and the throwable are combined by ErrorAttributes and go in the error
        // slot.
        return new SpanReport(categoriesTraceName, null, errorAttributes.buildErrorAttributes("Failed to load browse categories", error), 2, null);
    }
}
