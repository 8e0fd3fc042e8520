/*
 * Reports refund screen actions to the injected page view tracker. Each track method calls
 * setEventListener once. It passes a lambda that takes a UUID and builds one event object from the
 * method's arguments. The event a method produces is set by its lambda body, not by the method
 * name, so read the lambda before reusing a method.
 */
package com.renmero.mobile.android.feature.refund.analytics;

import com.renmero.mobile.android.core.analytics.PageViewTracker;
import com.renmero.mobile.android.core.util.time.TimeProvider;

import java.util.List;

public final class RefundAnalytics {
    public final PageViewTracker reporter;
    public final TimeProvider timeProvider;

    /**
     * Both dependencies are injected, and only trackRefundSummary's event uses timeProvider.
     */
    @javax.inject.Inject
    public RefundAnalytics(PageViewTracker reporter, TimeProvider timeProvider) {
        this.reporter = reporter;
        this.timeProvider = timeProvider;
    }

    public final void trackScreenViewed(String orderId) {
        reporter.setEventListener(uuid -> new RefundRequestExitDialogDismissedEvent(uuid, orderId));
    }

    public final void trackRefundSummary(String orderId, List items) {
        // Unlike the other lambdas, this one ignores the UUID it receives and passes the time
        // provider to the event instead.
        reporter.setEventListener(uuid -> new RefundConfirmationEvent(orderId, items, timeProvider));
    }

    public final void trackSubmitted(String orderId) {
        reporter.setEventListener(uuid -> new RefundRequestExitDialogDisplayedEvent(uuid, orderId));
    }

    public final void trackOrderViewed(String orderId) {
        reporter.setEventListener(uuid -> new RefundRequestExitDialogCancelButtonClickedEvent(uuid, orderId));
    }

    public final void trackProductViewed(String orderId) {
        reporter.setEventListener(uuid -> new RefundRequestExitDialogConfirmButtonClickedEvent(uuid, orderId));
    }

    public final void trackRefundStarted(String orderId) {
        reporter.setEventListener(uuid -> new ConfirmRequestButtonClickedEvent(uuid, orderId));
    }

    public final void trackRefundError(String orderId, String productId) {
        reporter.setEventListener(uuid -> new RefundRequestItemCancelledEvent(uuid, orderId, productId));
    }

    public final void trackRefundDetails(
            String orderId,
            String productId,
            String requestId,
            String requestCategory,
            String requestReason,
            String requestComment) {
        // All six strings are passed by position after the UUID, so their order must match the
        // RefundRequestItemSelectedEvent constructor.
        reporter.setEventListener(uuid ->
                new RefundRequestItemSelectedEvent(
                        uuid,
                        orderId,
                        productId,
                        requestId,
                        requestCategory,
                        requestReason,
                        requestComment));
    }

    public final void trackRefundFailed(String orderId, String productId) {
        // RequestRefundButtonClickedEvent uses this UUID as its session id and serializes orderId
        // and productId as page attributes.
        reporter.setEventListener(uuid -> new RequestRefundButtonClickedEvent(uuid, orderId, productId));
    }
}
