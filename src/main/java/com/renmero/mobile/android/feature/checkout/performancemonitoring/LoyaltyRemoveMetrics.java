/*
 * Builds the start and failure span reports for the loyalty-removal event, whose name is
 * registered once when the class loads.
 */
package com.renmero.mobile.android.feature.checkout.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

public final class LoyaltyRemoveMetrics {
    public static final LoyaltyRemoveMetrics INSTANCE = new LoyaltyRemoveMetrics();
    public static final String EVENT_NAME;

    public final SpanReport createFailureMetric(final String errorMessage, final Throwable errorCause) {
        // The mask 2 leaves the attribute map to its default while keeping the error attributes.
        // The failure report therefore differs from the start report only by its error data.
        return new SpanReport(EVENT_NAME, null, ErrorAttributes.INSTANCE.buildErrorAttributes(errorMessage, errorCause), 2, null);
    }

    public final SpanReport createMetric() {
        // The mask 6 defaults both the attribute map and the error attributes, giving a report
        // with only the event name.
        return new SpanReport(EVENT_NAME, null, null, 6, null);
    }

    static {
        EVENT_NAME = SpanId.registerSpanId("checkout_loyalty_remove");
    }
}
