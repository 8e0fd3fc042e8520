/*
 * Wraps a product as a selectable gift that reads as disabled while loading; productName returns
 * the product id.
 */
package com.renmero.mobile.android.feature.cow.ui.model

import com.renmero.mobile.android.core.common.domain.model.ProductItem

data class FreeGiftUI(
    override val isSelected: Boolean,
    val loading: Boolean = false,
    val product: ProductItem
) : SelectableItem {

    val productName: String
        get() = product.productId

    override val isDisabled: Boolean
        get() = loading
}
