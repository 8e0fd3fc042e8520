/*
 * Checkout-data callback that accepts a CheckoutUiData and discards it, with no side effects.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import com.renmero.mobile.android.feature.basket.ui.split.model.CheckoutUiData

internal object BasketSplitCheckoutDataNoOp : (CheckoutUiData) -> Unit {
    override fun invoke(checkoutUiData: CheckoutUiData) {}
}
