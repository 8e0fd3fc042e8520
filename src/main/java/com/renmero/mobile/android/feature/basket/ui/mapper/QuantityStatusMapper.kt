package com.renmero.mobile.android.feature.basket.ui.mapper

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.feature.basket.ui.model.SelectedQuantities
import javax.inject.Inject

/**
 * The basket items' selection state (basketItemsSelectionStateMapper): how many of the items are selected for
 * checkout, and whether that is none, some or all of them.
 */
class QuantityStatusMapper @Inject constructor() {

    fun map(items: List<ProductItem>): SelectedQuantities {
        val selected = items.count { it.isSelected }
        return when (selected) {
            0 -> SelectedQuantities.None
            items.size -> SelectedQuantities.All(selected)
            else -> SelectedQuantities.Partial(selected)
        }
    }
}
