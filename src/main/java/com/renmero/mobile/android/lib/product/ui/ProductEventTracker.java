/*
 * Contract for recording analytics about a product inside a list: a basket edit, a view, and a
 * position with an order quantity. Each call is tagged with the AnalyticsProductListData of the
 * list the product appeared in.
 */
package com.renmero.mobile.android.lib.product.ui;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.Regular;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;

public interface ProductEventTracker {
    void trackProductEvent(ProductItem product, Regular.EditedBasket editedBasket, final AnalyticsProductListData listData);

    void trackProductView(ProductItem product, final AnalyticsProductListData listData);

    void trackProductPosition(ProductItem product, int orderQuantity, final AnalyticsProductListData listData);
}
