/*
 * Binds PerformanceSpanTracker as the Tracing implementation for the singleton component. A
 * companion object provides createTracker, which wraps a PerformanceMonitor in a
 * PerformanceMonitoringAdapter and returns it as a MessageLogger.
 */
package com.renmero.mobile.android.feature.performancemonitoring.di;

import com.renmero.mobile.android.core.util.MessageLogger;
import com.renmero.mobile.android.feature.performancemonitoring.PerformanceMonitoringAdapter;
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceMonitor;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface PerformanceModule {
    @dagger.Binds
    com.renmero.mobile.android.lib.performancemonitoring.Tracing bindTracing(com.renmero.mobile.android.feature.performancemonitoring.PerformanceSpanTracker tracker);

    /**
     * Static handle to the companion so PerformanceTrackerProvider can call createTracker without
     * an instance.
     */
    Companion factory = Companion.INSTANCE;

    final class Companion {
        public static final Companion INSTANCE = new Companion();

        public final MessageLogger createTracker(PerformanceMonitor tracer) {
            return new PerformanceMonitoringAdapter(tracer);
        }
    }
}
