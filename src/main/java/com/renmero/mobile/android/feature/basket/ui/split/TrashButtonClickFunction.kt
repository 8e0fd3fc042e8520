/*
 * Two-argument function value that forwards a ProductItem and an AnalyticsProductListData to
 * BasketSplitViewModel.onTrashButtonClick, keeping that order, so each trash tap carries both the
 * item and its analytics data.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData

private class TrashButtonClickFunction(private val receiver: BasketSplitViewModel) :
    Function2<ProductItem, AnalyticsProductListData, Unit> {

    override fun invoke(p1: ProductItem, p2: AnalyticsProductListData) {
        return receiver.onTrashButtonClick(p1, p2)
    }
}
