/*
 * Sends a provider's analytics event to the injected EventIdProvider, and skips providers that
 * supply no event.
 */
package com.renmero.mobile.android.feature.product.details.ui;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.EventIdProvider;

public final class ProductDetailsAnalyticsReporter {
    public final EventIdProvider analyticsTracker;

    @javax.inject.Inject
    public ProductDetailsAnalyticsReporter(EventIdProvider eventIdProvider) {
        // getClass() throws NullPointerException on a null provider, so the failure happens at
        // construction rather than later.
        eventIdProvider.getClass();
        this.analyticsTracker = eventIdProvider;
    }

    public final void trackEvent(AnalyticsEventProvider analyticsEventProvider) {
        analyticsEventProvider.getClass();
        AnalyticsEvent analyticsEvent = analyticsEventProvider.getAnalyticsEvent();
        // A null event, which AnalyticsEventProvider returns by default, sends nothing; the result
        // of createEventId is discarded.
        if (analyticsEvent != null) {
            this.analyticsTracker.createEventId(analyticsEvent);
        }
    }
}
