/*
 * Builds page events for the two slot confirmation buttons through one shared INSTANCE. Each event
 * carries the caller's UUID, a fixed type key with a description, and a single orderId attribute.
 */
package com.renmero.mobile.android.feature.slotconfirmation.composedui;

import com.renmero.mobile.android.core.analytics.events.PageEvent;

import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class SlotConfirmationAnalytics {
    public static final SlotConfirmationAnalytics INSTANCE = new SlotConfirmationAnalytics();

    public final PageEvent createConfirmSlotEvent(UUID id, String orderId) {
        PageEvent.Type type2 = new PageEvent.Type("CONFIRM_SLOT_BUTTON_CLICKED", "User clicked confirm slot button");
        return new PageEvent(id, type2, CollectionsKt.listOf(new PageEvent.PageAttribute("orderId", orderId)));
    }

    /**
     * Same shape as the confirm event; only the type key and description differ.
     */
    public final PageEvent createChangeSlotEvent(UUID id, String orderId) {
        PageEvent.Type type2 = new PageEvent.Type("CHANGE_SLOT_BUTTON_CLICKED", "User clicked change slot button");
        return new PageEvent(id, type2, CollectionsKt.listOf(new PageEvent.PageAttribute("orderId", orderId)));
    }
}
