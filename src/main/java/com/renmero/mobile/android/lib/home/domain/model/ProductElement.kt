package com.renmero.mobile.android.lib.home.domain.model

import com.renmero.mobile.android.core.common.domain.model.ProductItem

/**
 * A section element that holds a product (a product carousel's item).
 */
data class ProductElement(
    val product: ProductItem,
)
