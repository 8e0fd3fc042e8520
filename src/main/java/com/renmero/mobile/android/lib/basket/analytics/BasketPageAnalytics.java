/*
 * Contract for basket page view analytics, with a reset step and a page view call that carries
 * product, list and add-to-cart details.
 */
package com.renmero.mobile.android.lib.basket.analytics;

import com.renmero.mobile.android.core.analytics.AddToCartType;
import com.renmero.mobile.android.core.analytics.PageId;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;

public interface BasketPageAnalytics {
    void reset();

    void trackPageView(PageId pageId, ProductItem productItem, int i, String str, AnalyticsProductListData analyticsProductListData, AddToCartType addToCartType, String str2, boolean z);
}
