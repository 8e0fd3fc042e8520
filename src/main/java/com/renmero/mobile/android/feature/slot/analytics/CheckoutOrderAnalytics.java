/*
 * Builds the analytics page event for a click on the checkout-order button, tagged with the
 * caller's event id and the order id.
 */
package com.renmero.mobile.android.feature.slot.analytics;

import com.renmero.mobile.android.core.analytics.events.PageEvent;
import com.renmero.mobile.android.lib.slot.analytics.SlotAnalyticsEventFactory;

import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class CheckoutOrderAnalytics implements SlotAnalyticsEventFactory {
    @Override // com.renmero.mobile.android.lib.slot.analytics.SlotAnalyticsEventFactory
    public PageEvent createEvent(UUID id, String orderId) {
        // The order id goes straight into the one attribute, without the String.valueOf wrapping
        // that SlotAnalyticsEvents applies.
        return new PageEvent(id, new PageEvent.Type("CHECKOUT_ORDER_BUTTON_CLICKED", "User clicked checkout order button"), CollectionsKt.listOf(new PageEvent.PageAttribute("orderId", orderId)));
    }
}
