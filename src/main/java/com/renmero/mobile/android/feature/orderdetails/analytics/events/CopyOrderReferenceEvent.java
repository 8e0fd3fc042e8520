/*
 * Analytics event for copying an order reference, configured as a Universal Analytics event.
 */
package com.renmero.mobile.android.feature.orderdetails.analytics.events;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig;
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent;
import com.renmero.mobile.android.googleanalytics.UniversalAnalyticsEventEventV1;

public final class CopyOrderReferenceEvent extends AnalyticsEvent implements FirebaseReporterConfig {
    @Override
    public GoogleAnalyticsEvent getConfig() {
        // Passes "copyOrderReference" and "OrderDetailsClick" with both remaining arguments null;
        // each call builds a new config.
        return new UniversalAnalyticsEventEventV1("copyOrderReference", "OrderDetailsClick", null, null);
    }
}
