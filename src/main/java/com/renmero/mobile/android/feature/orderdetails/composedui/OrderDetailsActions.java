/*
 * Declares the screen-state actions for order details: loading, error, refresh and showing a
 * selected tab.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui;

import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderDetailsTab;

public interface OrderDetailsActions {
    void showLoading();

    void showError();

    void refreshOrderDetails();

    void onRefresh();

    void showOrderDetails(OrderDetailsTab orderDetailsTab);
}
