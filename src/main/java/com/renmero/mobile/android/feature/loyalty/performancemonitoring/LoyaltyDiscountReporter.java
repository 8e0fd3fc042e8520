/*
 * Wraps the tracing monitor to time two checkout flows: loyalty as discount and loyalty payment.
 * Each flow has a start method that opens a span from the flow's trace object. Its success and
 * error methods finish a span under the same trace name, and the error variant attaches attributes
 * built from the message and throwable.
 */
package com.renmero.mobile.android.feature.loyalty.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.Tracing;

public final class LoyaltyDiscountReporter {
    public final Tracing monitor;

    @javax.inject.Inject
    public LoyaltyDiscountReporter(Tracing tracing) {
        this.monitor = tracing;
    }

    // Default-argument bridge: each set bit in mask replaces the matching argument with null.
    public static void logDiscountError$default(LoyaltyDiscountReporter reporter, String message, Throwable throwable, int mask, Object marker) {
        reporter.logDiscountError((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : throwable);
    }

    // Default-argument bridge: each set bit in mask replaces the matching argument with null.
    public static void logPaymentError$default(LoyaltyDiscountReporter reporter, String message, Throwable throwable, int mask, Object marker) {
        reporter.logPaymentError((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : throwable);
    }

    public final void logDiscountTrace() {
        // Mask 6 marks the second and third startSpan arguments as defaulted, so the null and
        // false passed here are ignored.
        Tracing.startSpan$default(this.monitor, LoyaltyDiscountTrace.INSTANCE.createTrace(), null, false, 6, null);
    }

    public final void logDiscountError(String message, Throwable throwable) {
        // Message and throwable may both be null, as the bridge above passes when its mask bits
        // are set.
        this.monitor.finishSpan(LoyaltyDiscountTrace.INSTANCE.createErrorTrace(message, throwable));
    }

    public final void logDiscountSuccess() {
        this.monitor.finishSpan(LoyaltyDiscountTrace.INSTANCE.createTrace());
    }

    public final void logPaymentTrace() {
        Tracing.startSpan$default(this.monitor, LoyaltyPaymentTrace.INSTANCE.createTrace(), null, false, 6, null);
    }

    public final void logPaymentSuccess() {
        this.monitor.finishSpan(LoyaltyPaymentTrace.INSTANCE.createTrace());
    }

    public final void logPaymentError(String message, Throwable throwable) {
        this.monitor.finishSpan(LoyaltyPaymentTrace.INSTANCE.createErrorTrace(message, throwable));
    }
}
