/*
 * Common contract for each destination that receives wrapped analytics events through report.
 */
package com.renmero.mobile.android.feature.analytics.reporters;

public interface AnalyticsReporter {
    void report(EventHolder event);
}
