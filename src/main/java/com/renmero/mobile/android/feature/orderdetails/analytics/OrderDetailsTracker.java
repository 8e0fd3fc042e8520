/*
 * Declares the order-details analytics calls: product and basket events take string ids, and the
 * three merge-basket dialog calls take an order id.
 */
package com.renmero.mobile.android.feature.orderdetails.analytics;

public interface OrderDetailsTracker {
    void trackBasketEvent(String str);

    void trackOrderAgainClick();

    void trackProductClick(String str);

    void trackProductViewed(String str);

    void trackMergeBasketDialogShown(String orderId);

    void trackMergeBasketDialogDismissed(String orderId);

    void trackReplaceBasketSelected(String orderId);
}
