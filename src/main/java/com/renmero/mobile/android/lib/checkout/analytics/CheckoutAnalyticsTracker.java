/*
 * Registers checkout page events with a PageViewTracker. Each track method installs a listener on
 * the tracker. When the listener is called with an event id, it builds the matching event through
 * CheckoutAnalyticsEvents using the captured orderId.
 */
package com.renmero.mobile.android.lib.checkout.analytics;

import javax.inject.Inject;
import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.PageViewTracker;

import java.util.UUID;

public final class CheckoutAnalyticsTracker {

    public final PageViewTracker analytics;
    public final CheckoutAnalyticsEvents events;

    @Inject
    public CheckoutAnalyticsTracker(PageViewTracker analytics) {
        this.analytics = analytics;
        events = CheckoutAnalyticsEvents.INSTANCE;
    }

    /**
     * These static helpers take the tracker explicitly and reorder the arguments, because the
     * event factories expect eventId first.
     */
    public static AnalyticsEvent createShippingMethodNotValidEvent(CheckoutAnalyticsTracker tracker, String orderId,
            UUID eventId) {
        return tracker.events.shippingMethodNotValidEvent(eventId, orderId);
    }

    public static AnalyticsEvent createSelectShippingMethodEvent(CheckoutAnalyticsTracker tracker, String orderId,
            UUID eventId) {
        return tracker.events.selectShippingMethodClickedEvent(eventId, orderId);
    }

    public final void trackSelectShippingMethod(String orderId) {
        // No event is built at this point: orderId is captured now, and the UUID comes from the
        // tracker whenever it calls the listener.
        analytics.setEventListener(eventId -> createSelectShippingMethodEvent(this, orderId, eventId));
    }

    public final void trackShippingMethodNotValid(String orderId) {
        analytics.setEventListener(eventId -> createShippingMethodNotValidEvent(this, orderId, eventId));
    }
}
