/*
 * Injectable mapper that turns an order-details tab into the matching analytics page id.
 */
package com.renmero.mobile.android.feature.orderdetails.analytics;

import app.core.si;

import com.renmero.mobile.android.core.analytics.PageId;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderDetailsTab;

public final class OrderDetailsPageIdMapper {
    @javax.inject.Inject
    public OrderDetailsPageIdMapper() {
    }

    public final PageId toPageId(OrderDetailsTab orderDetailsTab) {
        switch (orderDetailsTab) {
            case ORDER_DETAILS:
                return PageId.ORDER_DETAILS;
            case ORDER_AGAIN:
                return PageId.ORDER_AGAIN;
            // Any tab without a case comes here, calls si.a() and returns null; a null tab throws
            // NullPointerException at the switch instead.
            default:
                si.a();
                return null;
        }
    }
}
