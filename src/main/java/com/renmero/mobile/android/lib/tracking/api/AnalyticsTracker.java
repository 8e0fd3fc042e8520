/*
 * Defines an event sink with trackEvent and a setTrackingEnabled switch.
 */
package com.renmero.mobile.android.lib.tracking.api;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;

public interface AnalyticsTracker {

    void setTrackingEnabled(boolean enabled);

    void trackEvent(AnalyticsEvent analyticsEvent);
}
