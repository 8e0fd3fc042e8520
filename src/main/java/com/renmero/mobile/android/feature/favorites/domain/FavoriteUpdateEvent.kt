/*
 * A single favorite change that rewrites the products it matches.
 */
package com.renmero.mobile.android.feature.favorites.domain

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.product.ProductTransformer

data class FavoriteUpdateEvent(
    val retailerProductId: String,
    val isFavorite: Boolean,
) : ProductTransformer {
    /**
     * Only the item with the same retailer id is copied. When unfavorited, its rating summary is
     * cleared: event (A, false) makes A not a favorite with a null summary and leaves B unchanged.
     */
    override fun mapItem(item: ProductItem): ProductItem =
        if (retailerProductId == item.retailerProductId) {
            item.copy(
                isFavorite = isFavorite,
                productRatingSummary = if (isFavorite) item.productRatingSummary else null,
            )
        } else {
            item
        }
}
