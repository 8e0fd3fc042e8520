/*
 * Wraps Tracing to time a voucher redeem: logRedeemEvent starts the redeem span, and
 * logRedeemSuccess or logError finishes it. One of those two is expected to follow each start.
 */
package com.renmero.mobile.android.feature.voucher.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.Tracing;

public final class VoucherPerformanceMonitor {
    public final Tracing monitor;

    @javax.inject.Inject
    public VoucherPerformanceMonitor(Tracing monitor) {
        this.monitor = monitor;
    }

    /**
     * Helper for the default arguments: mask bit 1 drops message and bit 2 drops throwable, so
     * mask 3 logs an error with neither before it delegates.
     */
    public static void logError$default(VoucherPerformanceMonitor voucherPerformanceMonitor, String message, Throwable throwable, int mask, Object unused) {
        if ((mask & 1) != 0) {
            message = null;
        }
        if ((mask & 2) != 0) {
            throwable = null;
        }
        voucherPerformanceMonitor.logError(message, throwable);
    }

    public final void logError(String message, Throwable throwable) {
        // Finishes the span with a report that carries the error attributes.
        this.monitor.finishSpan(VoucherPerformanceEvents.INSTANCE.redeemErrorEvent(message, throwable));
    }

    /** Finishes the redeem span without error attributes: the redeem went through. */
    public final void logRedeemSuccess() {
        this.monitor.finishSpan(VoucherPerformanceEvents.INSTANCE.redeemEvent());
    }

    public final void logRedeemEvent() {
        Tracing.startSpan$default(this.monitor, VoucherPerformanceEvents.INSTANCE.redeemEvent(), null, false, 6, null);
    }
}
