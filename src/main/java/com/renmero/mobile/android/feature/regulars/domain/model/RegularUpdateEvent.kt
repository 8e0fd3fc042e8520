/*
 * A ProductTransformer that puts a regular, or null, onto the product whose retailer product id
 * matches, and leaves the other items unchanged.
 */
package com.renmero.mobile.android.feature.regulars.domain.model

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.Regular
import com.renmero.mobile.android.core.common.domain.model.product.ProductTransformer

internal data class RegularUpdateEvent(val retailerProductId: String, val regular: Regular?) : ProductTransformer {
    /**
     * Match is exact string equality, so every item with that id is updated.
     */
    override fun mapItem(item: ProductItem) =
        if (retailerProductId == item.retailerProductId) item.copy(regular = regular) else item
}
