/*
 * Times app launch through Tracing: start() opens a span named by LaunchTraces and stop() finishes
 * one built with the same name, so stop must follow start for the span to close.
 */
package com.renmero.mobile.android.feature.startup.performancemonitoring;

import com.renmero.mobile.android.lib.common.performancemonitoring.PerformanceTracer;
import com.renmero.mobile.android.lib.performancemonitoring.Tracing;

public final class StartupPerformanceMonitor implements PerformanceTracer {
    public final Tracing monitor;

    @javax.inject.Inject
    public StartupPerformanceMonitor(Tracing tracing) {
        tracing.getClass();
        this.monitor = tracing;
    }

    @Override
    public void start() {
        Tracing.startSpan$default(this.monitor, LaunchTraces.INSTANCE.createAppLaunchTrace(), null, true, 2, null);
    }

    @Override
    public void stop() {
        this.monitor.finishSpan(LaunchTraces.INSTANCE.createLaunchTrace());
    }
}
