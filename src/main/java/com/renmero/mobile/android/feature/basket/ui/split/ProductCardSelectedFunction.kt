/*
 * Function value that forwards a ProductCardData.Selected to
 * BasketSplitViewModel.onProductCardSelected; its parameter type accepts no other ProductCardData
 * subtype.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import com.renmero.mobile.android.feature.basket.ui.model.ProductCardData

private class ProductCardSelectedFunction(private val receiver: BasketSplitViewModel) :
    Function1<ProductCardData.Selected, Unit> {

    override fun invoke(p1: ProductCardData.Selected) {
        return receiver.onProductCardSelected(p1)
    }
}
