/*
 * Packages BasketSplitViewModel.onTrashButtonClick as a two-argument callback that takes a product
 * and its analytics list data, and invoke passes both, in order, to the bound receiver.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2 matches the two parameters of invoke, and the descriptor lists ProductItem before
 * AnalyticsProductListData, the same order the call uses.
 */
class TrashButtonClickReference(receiver: Any?) : FunctionReferenceImpl(
    2,
    receiver,
    BasketSplitViewModel::class.java,
    "onTrashButtonClick",
    "onTrashButtonClick(Lcom/renmero/mobile/android/core/common/domain/model/ProductItem;Lcom/renmero/mobile/android/core/common/domain/model/analytics/AnalyticsProductListData;)V",
    0
),
    Function2<ProductItem, AnalyticsProductListData, kotlin.Unit> {
    fun onTrashButtonClick2(k:ProductItem, e:AnalyticsProductListData)
    {
        (this.receiver as BasketSplitViewModel).onTrashButtonClick(k,e)
    }

    override fun invoke(p1:ProductItem, p2:AnalyticsProductListData)
    {
         onTrashButtonClick2(p1,p2)
    }
}
