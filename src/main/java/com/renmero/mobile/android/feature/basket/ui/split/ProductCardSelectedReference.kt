/*
 * Exposes onProductCardSelected of a bound BasketSplitViewModel as a Function1, so invoke forwards
 * each selected card to it.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import com.renmero.mobile.android.feature.basket.ui.model.ProductCardData
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The nested Selected class follows an escaped dollar sign, so Kotlin does not treat it as a
 * string template.
 */
class ProductCardSelectedReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    BasketSplitViewModel::class.java,
    "onProductCardSelected",
    "onProductCardSelected(Lcom/renmero/mobile/android/feature/basket/ui/model/ProductCardData\$Selected;)V",
    0
),
    Function1<ProductCardData.Selected, kotlin.Unit> {
    fun onProductCardSelected2(b1: ProductCardData.Selected)
    {
        (this.receiver as BasketSplitViewModel).onProductCardSelected(b1)
    }

    override fun invoke(p1: ProductCardData.Selected)
    {
            onProductCardSelected2(p1)
    }
}
