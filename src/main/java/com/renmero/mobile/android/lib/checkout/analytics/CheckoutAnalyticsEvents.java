/*
 * Builds checkout page events for the shipping method flow. Each factory pairs a fixed event type
 * code and description with the event id from the caller and an optional orderId attribute.
 */
package com.renmero.mobile.android.lib.checkout.analytics;

import com.renmero.mobile.android.core.analytics.events.PageEvent;

import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class CheckoutAnalyticsEvents {

    public static final CheckoutAnalyticsEvents INSTANCE = new CheckoutAnalyticsEvents();

    public final PageEvent selectShippingMethodClickedEvent(UUID eventId, String orderId) {
        PageEvent.Type descriptor = new PageEvent.Type(
                "SELECT_SHIPPING_METHOD_BUTTON_CLICKED", "User clicked select_shipping_method_button");
        // listOfNotNull drops the null entry, so a null orderId yields an empty attribute list
        // rather than an attribute holding a null value.
        List payload = CollectionsKt.listOfNotNull(
                orderId != null ? new PageEvent.PageAttribute("orderId", orderId) : null);
        return new PageEvent(eventId, descriptor, payload);
    }

    public final PageEvent shippingMethodNotValidEvent(UUID eventId, String orderId) {
        PageEvent.Type descriptor = new PageEvent.Type(
                "SHIPPING_METHOD_NOT_VALID_MODAL_DISPLAYED", "Shipping method not valid modal displayed");
        List payload = CollectionsKt.listOfNotNull(
                orderId != null ? new PageEvent.PageAttribute("orderId", orderId) : null);
        return new PageEvent(eventId, descriptor, payload);
    }
}
