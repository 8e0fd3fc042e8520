/*
 * Holds the products for the order-again tab and a pharmacy badge flag, and exposes the products
 * grouped by seller.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.model

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.product.ProductSeller

/**
 * The grouping is computed once when the model is built, and products with a null seller share one
 * key.
 */
data class OrderAgainTabUiModel(
    val products: List<ProductItem>,
    val shouldShowPharmacyBadge: Boolean
) {

    // Products grouped by seller, keeping the original order.
    val productsByCategory: Map<ProductSeller?, List<ProductItem>> = products.groupBy { it.seller }
}
