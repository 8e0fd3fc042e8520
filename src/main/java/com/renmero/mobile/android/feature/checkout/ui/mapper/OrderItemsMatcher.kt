/*
 * Decides whether an already built order-items UI model can be reused for a new checkout summary
 * by comparing per-item quantities keyed by product id.
 */
package com.renmero.mobile.android.feature.checkout.ui.mapper

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel
import javax.inject.Inject

class OrderItemsMatcher @Inject constructor() {

    // Keeps the current UI model only while its item quantities still match the summary.
    fun retainIfUnchanged(
        summaryItems: List<CheckoutSummaryData.Item>,
        currentUi: OrderItemsUiModel?,
    ): OrderItemsUiModel? {
        if (currentUi == null) return null
        // associate keeps the last entry for a repeated key, so duplicate product ids collapse to
        // the quantity of their last occurrence.
        val summaryMap = summaryItems.associate { it.productId to it.quantity }
        val visibleMap = currentUi.allItems.associate { it.itemId to it.itemQuantity }
        // Map equality ignores order: {A=2, B=1} equals {B=1, A=2}, but any added, removed or
        // re-quantified item returns null.
        return if (summaryMap == visibleMap) currentUi else null
    }
}
