/*
 * Builds span reports for the loyalty-as-discount flow. The trace name is registered once when the
 * class initializes and is reused by every report.
 */
package com.renmero.mobile.android.feature.loyalty.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

public final class LoyaltyDiscountTrace {
    public static final LoyaltyDiscountTrace INSTANCE = new LoyaltyDiscountTrace();
    public static final String TRACE_NAME = SpanId.registerSpanId("checkout_loyalty_as_discount");

    public final SpanReport createTrace() {
        // Mask 6 leaves the second and third SpanReport parameters at their defaults.
        return new SpanReport(TRACE_NAME, null, null, 6, null);
    }

    public final SpanReport createErrorTrace(String message, Throwable throwable) {
        String traceName = TRACE_NAME;
        ErrorAttributes errorAttributes = ErrorAttributes.INSTANCE;
        // Mask 2 defaults only the second parameter, so the error attributes are kept in the
        // third.
        return new SpanReport(traceName, null, errorAttributes.buildErrorAttributes(message, throwable), 2, null);
    }
}
