/*
 * Singleton factory for span reports named by the id that SpanId.registerSpanId returns for
 * "nl_detection_network", registered once at class initialization. createTrace passes no
 * attributes. createErrorTrace attaches the attributes that ErrorAttributes builds from the given
 * string and throwable.
 */
package com.renmero.mobile.android.feature.search.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

public final class NlDetectionTrace {
    public static final NlDetectionTrace INSTANCE = new NlDetectionTrace();
    public static final String detectionTraceName = SpanId.registerSpanId("nl_detection_network");

    public final SpanReport createErrorTrace(String string, Throwable error) {
        return new SpanReport(detectionTraceName, null, ErrorAttributes.INSTANCE.buildErrorAttributes(string, error), 2, null);
    }

    public final SpanReport createTrace() {
        return new SpanReport(detectionTraceName, null, null, 6, null);
    }
}
