package com.renmero.mobile.core.basket.domain.model

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData

/** Told when the quick-add button of a product card is tapped. */
interface QuickAddCallbacks {
    fun onQuickAddClicked(productItem: ProductItem, analyticsProductListData: AnalyticsProductListData)
}
