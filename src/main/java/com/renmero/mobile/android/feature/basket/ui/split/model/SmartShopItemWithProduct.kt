package com.renmero.mobile.android.feature.basket.ui.split.model

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.lib.instantshop.domain.model.InstantShopItem

/**
 * A smart-shop item paired with the basket product it matches and that product's position in the
 * flattened basket.
 */
data class SmartShopItemWithProduct(
    val item: InstantShopItem,
    val index: Int,
    val product: ProductItem,
)
