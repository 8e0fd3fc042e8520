/*
 * Reports an item added to or removed from the basket identified by UUID, along with product list
 * analytics data, and returns nothing.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;

import java.util.UUID;

public interface TrackItemUseCase {
    void trackItem(UUID basketId, ProductItem productItem, boolean isAdded, AnalyticsProductListData analyticsProductListData);
}
