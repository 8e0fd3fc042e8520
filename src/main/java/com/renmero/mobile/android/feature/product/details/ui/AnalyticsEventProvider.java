/*
 * Optional analytics event source; the default method supplies null, meaning none.
 */
package com.renmero.mobile.android.feature.product.details.ui;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;

public interface AnalyticsEventProvider {

    default AnalyticsEvent getAnalyticsEvent() {
        return null;
    }
}
