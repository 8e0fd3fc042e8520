/*
 * Extension helpers over a basket product list: one sums the basket quantities, and two return new
 * lists in which every product whose retailer product id matches gets a changed quantity or
 * in-list flag, while all other entries keep the same objects.
 */
package com.renmero.mobile.android.feature.basket.data.repository

import com.renmero.mobile.android.core.common.domain.model.ProductItem

fun List<ProductItem>.totalQuantity() = sumOf { it.basketInfo.itemQuantity }

fun List<ProductItem>.adjustQuantity(retailerProductId: String, quantityDelta: Int) = map { product ->
    if (product.retailerProductId == retailerProductId) {
        // The delta is added as it stands: a quantity of 2 with a delta of +3 becomes 5.
        val adjustedQuantity = product.basketInfo.itemQuantity + quantityDelta
        val basketInfo = product.basketInfo.copy(
            itemQuantity = adjustedQuantity,
        )
        product.copy(basketInfo = basketInfo)
    } else {
        product
    }
}

/**
 * Each matching product has its isInList set to the flag, and its basket info is kept.
 */
fun List<ProductItem>.setItemFlag(retailerProductId: String, flag: Boolean) = map {
    if (it.retailerProductId == retailerProductId) {
        it.copy(isInList = flag)
    } else {
        it
    }
}
