package com.renmero.mobile.android.feature.basket.ui.compose.model

/**
 * Returns the first card, across all sellers, whose product has the given retailer product id.
 */
fun findByProductId(list: List<ProductCardComposeModelBySeller>, productId: String?): ProductCardComposeModel? {
    // A null id never matches, so no seller group is scanned.
    if (productId == null) {
        return null
    }

    // Groups are searched in list order, so a repeated id resolves to its earliest card.
    return list.firstNotNullOfOrNull { sellerWithProducts ->
        sellerWithProducts.models.find { productCardComposeModel ->
            productCardComposeModel.uiModel.product.retailerProductId == productId
        }
    }
}
