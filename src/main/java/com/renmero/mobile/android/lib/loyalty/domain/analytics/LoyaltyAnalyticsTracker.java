/*
 * Records loyalty analytics by registering listeners on PageViewTracker. Each track method passes
 * a lambda that takes a page-view id and builds the matching PageEvent through one of the static
 * create helpers, which call LoyaltyAnalyticsEvents. The helpers call toString on orderId and the
 * failure source and turn ints into decimal strings, so a null orderId throws only when the
 * listener runs.
 */
package com.renmero.mobile.android.lib.loyalty.domain.analytics;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.PageViewTracker;

import java.util.UUID;
import javax.inject.Inject;

public final class LoyaltyAnalyticsTracker {
    /**
     * Copied from LoyaltyAnalyticsEvents.$stable, which is 0.
     */
    public static final int $stable = LoyaltyAnalyticsEvents.$stable;
    public final PageViewTracker analyticsTracker;
    public final LoyaltyAnalyticsEvents loyaltyEvents;

    @Inject
    public LoyaltyAnalyticsTracker(PageViewTracker analyticsTracker, LoyaltyAnalyticsEvents loyaltyEvents) {
        this.analyticsTracker = analyticsTracker;
        this.loyaltyEvents = loyaltyEvents;
    }

    public static AnalyticsEvent createPointsDisplayedEvent(LoyaltyAnalyticsTracker tracker, String orderId, int loyaltyPoints, UUID pageViewId) {
        return tracker.loyaltyEvents.pointsDisplayedEvent(pageViewId, orderId.toString(), String.valueOf(loyaltyPoints));
    }

    public static AnalyticsEvent createAddPointsFailureEvent(LoyaltyAnalyticsTracker tracker, String orderId, LoyaltyFailureSource failureSrc, String failureMessage, UUID pageViewId) {
        // A null failureMessage is sent as an empty string. failureSrc must not be null, since
        // toString is called on it.
        return tracker.loyaltyEvents.addPointsFailureEvent(pageViewId, orderId.toString(), failureSrc.toString(), failureMessage == null ? "" : failureMessage);
    }

    public static AnalyticsEvent createButtonClickedEvent(LoyaltyAnalyticsTracker tracker, Integer loyaltyPoints, UUID pageViewId) {
        return tracker.loyaltyEvents.buttonClickedEvent(pageViewId, loyaltyPoints);
    }

    public static AnalyticsEvent createAddPointsSuccessEvent(LoyaltyAnalyticsTracker tracker, String orderId, int loyaltyPoints, UUID pageViewId) {
        return tracker.loyaltyEvents.addPointsSuccessEvent(pageViewId, orderId.toString(), String.valueOf(loyaltyPoints));
    }

    /**
     * Returns PageViewTracker's current page-view id; no new UUID is generated.
     */
    public final UUID getNewUuid() {
        return this.analyticsTracker.getCurrentPageViewId();
    }

    public final void trackAddPointsFailure(String orderId, LoyaltyFailureSource failureSrc, String failureMessage) {
        this.analyticsTracker.setEventListener(pageViewId -> createAddPointsFailureEvent(this, orderId, failureSrc, failureMessage, pageViewId));
    }

    /**
     * Bit value 4 of mask marks failureMessage as omitted, so it becomes null and then an empty
     * string in the event. For example, mask 4 with the message "x" still sends "".
     */
    public static void trackAddPointsFailure$default(LoyaltyAnalyticsTracker tracker, String orderId, LoyaltyFailureSource failureSrc, String failureMessage, int mask, Object handler) {
        if ((mask & 4) != 0) {
            failureMessage = null;
        }
        tracker.trackAddPointsFailure(orderId, failureSrc, failureMessage);
    }

    public final void trackAddPointsSuccess(String orderId, int loyaltyPoints) {
        // loyaltyPoints is captured now and becomes text only when the listener runs; for example,
        // 250 is sent as "250".
        this.analyticsTracker.setEventListener(pageViewId -> createAddPointsSuccessEvent(this, orderId, loyaltyPoints, pageViewId));
    }

    public final void trackButtonClicked(Integer loyaltyPoints) {
        // The boxed Integer is passed through unchanged so that buttonClickedEvent can tell null
        // (apply) from a value (edit).
        this.analyticsTracker.setEventListener(pageViewId -> createButtonClickedEvent(this, loyaltyPoints, pageViewId));
    }

    public final void trackPointsDisplayed(String orderId, int loyaltyPoints) {
        // The int given here ends up in the event's loyaltyBalance attribute.
        this.analyticsTracker.setEventListener(pageViewId -> createPointsDisplayedEvent(this, orderId, loyaltyPoints, pageViewId));
    }
}
