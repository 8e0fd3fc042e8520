package com.renmero.mobile.android.feature.basket.ui.viewmodel

// Merges the basket/flag pair and the grouped inputs into cart data.
class CombineStateLambda {
    internal fun combine(basketWithFlag: BasketWithFlag, inputs: BasketUiInputs): CartData {
        // Argument order matters: the pair's fields come first, then the grouped inputs.
        return CartData(basketWithFlag.basket, basketWithFlag.enabled, inputs.basket, inputs.advertisement, inputs.enabled)
    }
}
