/*
 * Builds span reports for the voucher-removal metric through the singleton INSTANCE. The static
 * initializer registers the metric name once, and both methods stamp that name on their reports.
 */
package com.renmero.mobile.android.feature.checkout.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

public final class VoucherRemovePerformanceTracker {
    public static final String metricName;
    public static final VoucherRemovePerformanceTracker INSTANCE;

    public final SpanReport errorMetric(String errorMessage, Throwable error) {
        return new SpanReport(metricName, null, ErrorAttributes.INSTANCE.buildErrorAttributes(errorMessage, error), 2, null);
    }

    /**
     * The start report carries only the metric name, with no attribute map and no error
     * attributes.
     */
    public final SpanReport startMetric() {
        return new SpanReport(metricName, null, null, 6, null);
    }

    static {
        VoucherRemovePerformanceTracker performanceTracker = new VoucherRemovePerformanceTracker();
        INSTANCE = performanceTracker;
        metricName = SpanId.registerSpanId("checkout_voucher_remove");
    }
}
