/*
 * Builds a PageEvent for the smart shop modal being displayed, carrying the given id, the type
 * SMART_SHOP_MODAL_DISPLAYED and one userAction attribute.
 */
package com.renmero.mobile.android.feature.instantshop.ui;

import com.renmero.mobile.android.core.analytics.events.PageEvent;

import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class SmartShopAnalytics {
    public static final SmartShopAnalytics INSTANCE = new SmartShopAnalytics();

    public final PageEvent createModalDisplayedEvent(UUID id, String userAction) {
        // A null id or userAction throws NullPointerException before any event is built.
        id.getClass();
        userAction.getClass();
        String strDescription = "The smart shop modal is displayed to the user";
        return new PageEvent(id, new PageEvent.Type("SMART_SHOP_MODAL_DISPLAYED", strDescription), CollectionsKt.listOf(new PageEvent.PageAttribute("userAction", userAction)));
    }
}
