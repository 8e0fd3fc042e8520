package com.renmero.mobile.android.lib.product.ui.model

import com.renmero.mobile.android.core.common.domain.model.ProductItem

/**
 * A product of a list with the id of its place in the list.
 */
data class ProductItemWithId(
    val productId: ProductId,
    val productItem: ProductItem,
)
