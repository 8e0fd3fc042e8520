/*
 * Reports the promotion selector's apply step to the tracing library. reportSelectionChanges
 * starts a span under the shared trace name with the selected and unselected change counts.
 * reportSuccess and reportError then finish a span with that same name, the error version carrying
 * error attributes, so a start is expected before either finish.
 */
package com.renmero.mobile.android.feature.promoselector.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;
import com.renmero.mobile.android.lib.performancemonitoring.Tracing;

public final class PromoSelectorPerformanceReporter {
    public final Tracing monitor;

    @javax.inject.Inject
    public PromoSelectorPerformanceReporter(Tracing tracing) {
        this.monitor = tracing;
    }

    /**
     * Each bit of the mask nulls one argument: bit 1 nulls the message and bit 2 nulls the
     * throwable. Example: a mask of 3 reports an error with neither.
     */
    public static void reportError$default(PromoSelectorPerformanceReporter promoSelectorPerformanceReporter, String str, Throwable th, int i10, Object obj) {
        if ((i10 & 1) != 0) {
            str = null;
        }
        if ((i10 & 2) != 0) {
            th = null;
        }
        promoSelectorPerformanceReporter.reportError(str, th);
    }

    public final void reportError(String str, Throwable th) {
        this.monitor.finishSpan(PromoSelectorPerformanceTracker.INSTANCE.errorTrace(str, th));
    }

    public final void reportSuccess() {
        // Finishes the span with only its name set and no attributes.
        this.monitor.finishSpan(new SpanReport(PromoSelectorPerformanceTracker.traceName, null, null, 6, null));
    }

    public final void reportSelectionChanges(int i10, int i11) {
        Tracing.startSpan$default(this.monitor, PromoSelectorPerformanceTracker.INSTANCE.selectionTrace(i10, i11), null, false, 6, null);
    }
}
