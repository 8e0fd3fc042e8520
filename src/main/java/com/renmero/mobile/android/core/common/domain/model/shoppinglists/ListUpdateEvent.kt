package com.renmero.mobile.android.core.common.domain.model.shoppinglists

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.product.ProductTransformer
import com.renmero.mobile.android.core.common.reference.RetailerProductReference

/** A product was added to or removed from a shopping list; only the item with the same retailer id changes. */
data class ListUpdateEvent(
    val retailerProductId: String,
    val isInShoppingList: Boolean,
) : ProductTransformer {
    val retailerProductReference: RetailerProductReference
        get() = RetailerProductReference(retailerProductId)

    override fun mapItem(item: ProductItem): ProductItem =
        if (retailerProductId == item.retailerProductId) item.copy(isInList = isInShoppingList) else item
}
