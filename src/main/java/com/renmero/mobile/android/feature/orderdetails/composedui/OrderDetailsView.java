/*
 * Declares the operations an order details view must provide. These are toggling the refreshing,
 * visible and loading state of a given item, and showing messages, items, refunds or an empty
 * state. The rest are substitution tracking and lifecycle and navigation hooks.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui;

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.core.common.domain.model.refund.RefundDetails;

public interface OrderDetailsView {
    void setRefreshing(Object item, boolean enabled);

    void setVisible(Object item, boolean enabled);
    void showMessage(String message);

    /**
     * Receives the product id, its position, the list analytics data and the source type for one
     * substitution.
     */
    void trackSubstitution(String productId, int position, AnalyticsProductListData listData, DetailsSourceType sourceType);

    void showItems(Object filteredItems);
    void showRefund(RefundDetails refund);

    void setLoading(Object status, boolean show);

    void onSelect();

    void onCancel();
    void onDone();
    void showEmpty();
    void onClose();
    void onResume();

    void onStart();

    void onNavigateBack();
}
