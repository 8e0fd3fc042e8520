/*
 * Maps four performance-monitoring interfaces from the lib package onto implementations in this
 * feature for the app-wide Hilt graph. Callers inject the interface and receive the class named as
 * the parameter type.
 */
package com.renmero.mobile.android.feature.performancemonitoring.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class PerformanceMonitoringBindingsModule {
    @Binds
    public abstract com.renmero.mobile.android.lib.performancemonitoring.PerformanceMonitor bindPerformanceMonitor(com.renmero.mobile.android.feature.performancemonitoring.EmbracePerformanceMonitor impl);

    /**
     * AnalyticsTracker, Reporter and PerformanceTracer resolve to three separate classes:
     * FragmentSpanBinder, SpanLifecycleTracker and SpanTracker.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.performancemonitoring.AnalyticsTracker bindAnalyticsTracker(com.renmero.mobile.android.feature.performancemonitoring.FragmentSpanBinder impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.performancemonitoring.Reporter bindReporter(com.renmero.mobile.android.feature.performancemonitoring.SpanLifecycleTracker impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.performancemonitoring.PerformanceTracer bindPerformanceTracer(com.renmero.mobile.android.feature.performancemonitoring.SpanTracker impl);
}
