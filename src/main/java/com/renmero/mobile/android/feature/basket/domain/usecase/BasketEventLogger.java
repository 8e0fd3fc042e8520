/*
 * Declares a single logging call that takes a string, a product item, an int, product list
 * analytics data and a second string.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;

public interface BasketEventLogger {
    void logEvent(String str, ProductItem productItem, int i, AnalyticsProductListData analyticsProductListData, String str2);
}
