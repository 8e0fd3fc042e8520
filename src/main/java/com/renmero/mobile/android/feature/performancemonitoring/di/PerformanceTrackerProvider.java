/*
 * Static entry point that builds the MessageLogger through the module's companion.
 */
package com.renmero.mobile.android.feature.performancemonitoring.di;

import com.renmero.mobile.android.core.util.MessageLogger;
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PerformanceTrackerProvider implements Factory<MessageLogger> {
    public static MessageLogger provideTracker(PerformanceMonitor tracer) {
        // checkNotNullFromProvides fails at once if createTracker returns null.
        return Preconditions.checkNotNullFromProvides(PerformanceModule.factory.createTracker(tracer));
    }
}
