/*
 * Sends shop-in-shop span events to an injected Tracing monitor. sendDefaultEvent starts a span
 * from PerformanceEvents.createEvent. reportError finishes a span with
 * PerformanceEvents.createErrorEvent.
 */
package com.renmero.mobile.android.feature.shopinshop.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.Tracing;

public final class PerformanceReporter {
    public final Tracing monitor;

    @javax.inject.Inject
    public PerformanceReporter(Tracing tracing) {
        this.monitor = tracing;
    }

    public final void sendDefaultEvent() {
        Tracing.startSpan$default(this.monitor, PerformanceEvents.INSTANCE.createEvent(), null, false, 6, null);
    }

    public final void reportError(String message, Throwable cause) {
        this.monitor.finishSpan(PerformanceEvents.INSTANCE.createErrorEvent(message, cause));
    }

    /**
     * Bit 1 of mask replaces message with null and bit 2 replaces cause with null, so mask 3
     * reports with both null and mask 0 passes both through. marker is not read.
     */
    public static void reportError$default(PerformanceReporter reporter, String message, Throwable cause, int mask, Object marker) {
        if ((mask & 1) != 0) {
            message = null;
        }
        if ((mask & 2) != 0) {
            cause = null;
        }
        reporter.reportError(message, cause);
    }
}
