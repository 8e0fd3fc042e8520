/*
 * Builds analytics page events for the loyalty points flow. Each method returns a PageEvent
 * carrying the given page-view id, a fixed type code with its description, and an attribute list
 * whose first entry is always type set to loyaltyPayment. LoyaltyAnalyticsTracker's static create
 * helpers turn numbers into strings before they call these methods, so every attribute value
 * arrives here as text.
 */
package com.renmero.mobile.android.lib.loyalty.domain.analytics;

import com.renmero.mobile.android.core.analytics.events.PageEvent;

import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

public final class LoyaltyAnalyticsEvents {
    public static final int $stable = 0;

    @Inject
    public LoyaltyAnalyticsEvents() {
    }

    /**
     * orderId, failureSource and failureMessage are stored exactly as given. The tracker has
     * already swapped a null message for an empty string, so the failureMessage attribute is
     * always present.
     */
    public final PageEvent addPointsFailureEvent(UUID pageViewId, String orderId, String failureSource, String failureMessage) {
        List attributes;
        attributes = CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("type", "loyaltyPayment"), new PageEvent.PageAttribute("orderId", orderId), new PageEvent.PageAttribute("failureSource", failureSource), new PageEvent.PageAttribute("failureMessage", failureMessage)});
        return new PageEvent(pageViewId, new PageEvent.Type("LOYALTY_POINTS_ADD_FAILURE", "Loyalty points addition failed"), attributes);
    }

    /**
     * loyaltyPoints arrives as text; for example, the tracker turns the int 150 into "150" before
     * calling this.
     */
    public final PageEvent addPointsSuccessEvent(UUID pageViewId, String orderId, String loyaltyPoints) {
        List attributes;
        attributes = CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("type", "loyaltyPayment"), new PageEvent.PageAttribute("orderId", orderId), new PageEvent.PageAttribute("loyaltyPoints", loyaltyPoints)});
        return new PageEvent(pageViewId, new PageEvent.Type("LOYALTY_POINTS_ADD_SUCCESS", "Loyalty points input by user are successfully added to order"), attributes);
    }

    public final PageEvent buttonClickedEvent(UUID pageViewId, Integer loyaltyPoints) {
        // A null loyaltyPoints gives action apply; any non-null value, even 0, gives edit.
        String action = loyaltyPoints == null ? "apply" : "edit";
        List attributes;
        attributes = CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("type", "loyaltyPayment"), new PageEvent.PageAttribute("action", action)});
        return new PageEvent(pageViewId, new PageEvent.Type("LOYALTY_POINTS_BUTTON_CLICKED", "User clicked the Loyalty points button"), attributes);
    }

    /**
     * The balance goes under the key loyaltyBalance, although the tracker fills it from an int
     * parameter called loyaltyPoints.
     */
    public final PageEvent pointsDisplayedEvent(UUID pageViewId, String orderId, String loyaltyBalance) {
        List attributes;
        attributes = CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("type", "loyaltyPayment"), new PageEvent.PageAttribute("orderId", orderId), new PageEvent.PageAttribute("loyaltyBalance", loyaltyBalance)});
        return new PageEvent(pageViewId, new PageEvent.Type("LOYALTY_POINTS_DISPLAYED", "A modal or page to add loyalty points was displayed"), attributes);
    }
}
