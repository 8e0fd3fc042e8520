package com.renmero.mobile.android.core.analytics.reporters.braze;

public interface BrazeEventSource {
    /**
     * Implemented by sources that expose one BrazeAnalyticsEvent for reporting.
     */
    BrazeAnalyticsEvent getEvents2();
}
