/*
 * Builds a PageEvent from an order's UUID and its order type string.
 */
package com.renmero.mobile.android.lib.slot.analytics;

import com.renmero.mobile.android.core.analytics.events.PageEvent;

import java.util.UUID;

public interface SlotAnalyticsEventFactory {
    PageEvent createEvent(UUID orderId, String orderType);
}
