/*
 * Models whether a basket product is selected: Selected carries the product, a nullable width and
 * offset pair, and a position, while Empty carries nothing.
 */
package com.renmero.mobile.android.feature.basket.ui.model

import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel

sealed class ProductSelectionState {

    data class Selected(
        val selectedProduct: ProductUIModel,
        val cardWidthAndGlobalOffset: Pair<Number?, Number?>,
        val position: Int,
    ) : ProductSelectionState()

    data object Empty : ProductSelectionState()
}
