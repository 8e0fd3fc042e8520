/*
 * Pairs products from the basket split groups with the instant-shop items that share their product
 * id, so each match keeps its position in the flattened group order.
 */
package com.renmero.mobile.android.feature.basket.ui.split.mapper

import com.renmero.mobile.android.feature.basket.ui.split.model.BasketSplitGroupUI
import com.renmero.mobile.android.feature.basket.ui.split.model.SmartShopItemWithProduct
import com.renmero.mobile.android.lib.instantshop.domain.model.InstantShopItem
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel

class SmartShopItemsAnalyticsMapper {
    fun mapToSmartShopItems(
        checkoutGroups: List<BasketSplitGroupUI>,
        smartShopItems: List<InstantShopItem>,
    ): List<SmartShopItemWithProduct> {
        if (checkoutGroups.isEmpty() || smartShopItems.isEmpty()) return emptyList()

        // Groups are flattened in list order. Every detailed item must be a ProductUIModel,
        // because the cast throws for any other type.
        val shoppingListItems = checkoutGroups
            .flatMap { it.itemsDetailed }
            .map { (it as ProductUIModel).product }
        if (shoppingListItems.isEmpty()) return emptyList()

        // The index counts positions before unmatched products are dropped. For example, with
        // products A, B and C where only C matches, the result is one entry with index 2.
        return shoppingListItems.mapIndexed { index, product ->
            smartShopItems.firstOrNull { it.id == product.productId }?.let {
                SmartShopItemWithProduct(
                    it,
                    index,
                    product,
                )
            }
        }.filterNotNull()
    }
}
