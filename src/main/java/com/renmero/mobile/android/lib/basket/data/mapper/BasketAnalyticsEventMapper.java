/*
 * Builds page events for three basket notices: a promotion applied toast, a loyalty points
 * refunded alert and a loyalty points removed alert. Each method ties the event to the given page
 * view id, sets a fixed type code with a short description, and attaches exactly one orderId
 * attribute. The object keeps no state and is shared through INSTANCE.
 */
package com.renmero.mobile.android.lib.basket.data.mapper;

import com.renmero.mobile.android.core.analytics.events.PageEvent;

import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class BasketAnalyticsEventMapper {
    public static final BasketAnalyticsEventMapper INSTANCE = new BasketAnalyticsEventMapper();

    /**
     * The orderId is placed in the attribute list exactly as given, with no check.
     */
    public final PageEvent promotionAppliedToast(UUID pageViewId, String orderId) {
        return new PageEvent(pageViewId, new PageEvent.Type("PAYMENT_PROMOTION_APPLIED_TOAST_DISPLAYED", "User sees the toast notification"), CollectionsKt.listOf(new PageEvent.PageAttribute("orderId", orderId)));
    }

    public final PageEvent loyaltyPointsRefundedAlert(UUID pageViewId, String orderId) {
        return new PageEvent(pageViewId, new PageEvent.Type("LOYALTY_POINTS_REFUNDED_ALERT_DISPLAYED", "User sees the alert message"), CollectionsKt.listOf(new PageEvent.PageAttribute("orderId", orderId)));
    }

    public final PageEvent loyaltyPointsRemovedAlert(UUID pageViewId, String orderId) {
        return new PageEvent(pageViewId, new PageEvent.Type("LOYALTY_POINTS_REMOVED_ALERT_DISPLAYED", "User sees the alert message"), CollectionsKt.listOf(new PageEvent.PageAttribute("orderId", orderId)));
    }
}
