package com.renmero.mobile.android.core.common.domain.model.regulars

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.Regular
import com.renmero.mobile.android.core.common.domain.model.product.ProductTransformer
import com.renmero.mobile.android.core.common.reference.RetailerProductReference

/** A product's regular was set or (null) removed; only the item with the same retailer id changes. */
data class RegularUpdateEvent(
    val retailerProductId: String,
    val regular: Regular?,
) : ProductTransformer {
    val retailerProductReference: RetailerProductReference
        get() = RetailerProductReference(retailerProductId)

    override fun mapItem(item: ProductItem): ProductItem =
        if (retailerProductId == item.retailerProductId) item.copy(regular = regular) else item
}
