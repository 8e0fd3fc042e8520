package com.renmero.mobile.android.feature.promotion.ui

import com.renmero.mobile.android.core.common.domain.model.ProductItem

/**
 * Pairs a product item with an optional combo promotion title.
 */
data class ProductWithHeader(
    val productItem: ProductItem,
    val groupTitle: ComboPromotionTitle?,
)
