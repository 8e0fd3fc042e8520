/*
 * Reports home-screen timing to the injected Tracing monitor. trackRefresh starts a span built by
 * HomePerformanceTraces.refreshTrace, and trackStart finishes a span built by homeTrace, both
 * under the HOME_REFRESH_TRACE id. The finishing report carries no attributes.
 */
package com.renmero.mobile.android.feature.home.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.Tracing;
import javax.inject.Inject;

public final class HomePerformanceTracker {
    public final Tracing performanceMonitor;

    @Inject
    public HomePerformanceTracker(Tracing tracing) {
        tracing.getClass();
        this.performanceMonitor = tracing;
    }

    public final void trackStart() {
        this.performanceMonitor.finishSpan(HomePerformanceTraces.INSTANCE.homeTrace());
    }

    public final void trackRefresh(boolean isLoggedIn, PerformanceEvent performanceEvent) {
        performanceEvent.getClass();
        Tracing.startSpan$default(this.performanceMonitor, HomePerformanceTraces.INSTANCE.refreshTrace(isLoggedIn, performanceEvent), null, false, 6, null);
    }
}
