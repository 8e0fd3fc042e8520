/*
 * Singleton factory for span reports under the id registered for "nl_search_network" at class
 * initialization. createTrace carries no attributes, while createErrorTrace carries those that
 * ErrorAttributes builds from the given string and throwable.
 */
package com.renmero.mobile.android.feature.search.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

public final class NlSearchTrace {
    public static final NlSearchTrace INSTANCE = new NlSearchTrace();
    public static final String searchTraceName = SpanId.registerSpanId("nl_search_network");

    public final SpanReport createErrorTrace(String string, Throwable error) {
        return new SpanReport(searchTraceName, null, ErrorAttributes.INSTANCE.buildErrorAttributes(string, error), 2, null);
    }

    public final SpanReport createTrace() {
        return new SpanReport(searchTraceName, null, null, 6, null);
    }
}
