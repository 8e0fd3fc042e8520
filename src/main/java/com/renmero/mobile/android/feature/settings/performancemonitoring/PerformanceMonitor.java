/*
 * Declares the contract the settings feature uses to time its work: a span is started, may receive
 * events, and is ended with an optional error, while breadcrumbs are recorded on their own, apart
 * from any span. The static helper lets a caller end a span without supplying an error.
 */
package com.renmero.mobile.android.feature.settings.performancemonitoring;

import com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb.Breadcrumb;
import com.renmero.mobile.android.feature.settings.performancemonitoring.event.PerformanceEvent;
import com.renmero.mobile.android.feature.settings.performancemonitoring.span.PerformanceSpan;


public interface PerformanceMonitor {

    void startSpan(PerformanceSpan span);

    void endSpan(PerformanceSpan span, Throwable error);

    void addEvent(PerformanceSpan span, PerformanceEvent event);

    void recordBreadcrumb(Breadcrumb breadcrumb);

    // Default-argument bridge: bit 2 of the mask leaves the error out
    public static void endSpan$default(PerformanceMonitor performanceMonitor, PerformanceSpan performanceSpan, Throwable th, int i, Object obj) {
        // A non-null trailing object stops the call with UnsupportedOperationException; otherwise
        // the call goes on to the instance's own endSpan.
        if (obj == null) {
            if ((i & 2) != 0) {
                th = null;
            }
            performanceMonitor.endSpan(performanceSpan, th);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: endSpan");
    }

}
