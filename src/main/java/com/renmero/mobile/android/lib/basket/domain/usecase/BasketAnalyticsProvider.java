/*
 * Supplies basket order analytics data each time invoke is called.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import com.renmero.mobile.android.lib.basket.analytics.model.BasketOrderAnalyticsData;

public interface BasketAnalyticsProvider {
    BasketOrderAnalyticsData invoke();
}
