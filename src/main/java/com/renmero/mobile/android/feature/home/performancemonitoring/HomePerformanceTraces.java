/*
 * Builds SpanReport descriptions for the home refresh trace. Both factory methods use the one span
 * id registered as "home_refresh" at class load, so they describe the same span, with or without
 * attributes.
 */
package com.renmero.mobile.android.feature.home.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class HomePerformanceTraces {
    public static final HomePerformanceTraces INSTANCE = new HomePerformanceTraces();
    public static final String HOME_REFRESH_TRACE = SpanId.registerSpanId("home_refresh");

    public final SpanReport homeTrace() {
        return new SpanReport(HOME_REFRESH_TRACE, null, null, 6, null);
    }

    public final SpanReport refreshTrace(boolean isLoggedIn, PerformanceEvent performanceEvent) {
        performanceEvent.getClass();
        // Attribute values are strings. For example, refreshTrace(true, event) yields isLoggedIn =
        // "true" and refreshTrigger = the event's enum name().
        return new SpanReport(HOME_REFRESH_TRACE, MapsKt.mapOf(TuplesKt.to("isLoggedIn", String.valueOf(isLoggedIn)), TuplesKt.to("refreshTrigger", performanceEvent.name())), null, 4, null);
    }
}
