package com.renmero.mobile.android.core.common.domain.model.favorites

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.product.ProductTransformer
import com.renmero.mobile.android.core.common.reference.RetailerProductReference

/** A product was favourited or unfavourited; only the item with the same retailer id changes. */
data class FavoriteUpdateEvent(
    val retailerProductId: String,
    val isFavorite: Boolean,
) : ProductTransformer {
    val retailerProductReference: RetailerProductReference
        get() = RetailerProductReference(retailerProductId)

    override fun mapItem(item: ProductItem): ProductItem =
        if (retailerProductId == item.retailerProductId) item.copy(isFavorite = isFavorite) else item
}
