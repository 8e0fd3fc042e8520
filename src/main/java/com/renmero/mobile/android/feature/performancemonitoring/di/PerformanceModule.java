package com.renmero.mobile.android.feature.performancemonitoring.di;

import com.renmero.mobile.android.core.util.MessageLogger;
import com.renmero.mobile.android.feature.performancemonitoring.PerformanceMonitoringAdapter;
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceMonitor;

public interface PerformanceModule {
    Companion factory = Companion.INSTANCE;

    final class Companion {
        public static final Companion INSTANCE = new Companion();

        /**
         * Each call wraps the given tracer in a new adapter. Nothing is cached here.
         */
        public final MessageLogger createTracker(PerformanceMonitor tracer) {
            return new PerformanceMonitoringAdapter(tracer);
        }
    }
}
