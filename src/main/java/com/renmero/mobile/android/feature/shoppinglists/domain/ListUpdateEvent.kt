/*
 * Applied to product items through the ProductTransformer contract, this marks one product as in
 * or out of a list.
 */
package com.renmero.mobile.android.feature.shoppinglists.domain

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.product.ProductTransformer

internal data class ListUpdateEvent(
    val retailerProductId: String,
    val isAdded: Boolean
) : ProductTransformer {

    /**
     * Matching is by retailerProductId, and any item that does not match comes back as the same
     * instance.
     */
    override fun mapItem(item: ProductItem): ProductItem {
        return if (retailerProductId == item.retailerProductId) {
            item.copy(isInList = isAdded)
        } else {
            item
        }
    }
}
