/*
 * Wraps the view model as a checkout-data callback; each CheckoutUiData it receives is passed
 * unchanged to onCheckoutClicked.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import com.renmero.mobile.android.feature.basket.ui.split.model.CheckoutUiData

internal class BasketSplitCheckoutClickRef(
    private val receiver: BasketSplitViewModel,
) : (CheckoutUiData) -> Unit {
    override fun invoke(checkoutUiData: CheckoutUiData) {
        receiver.onCheckoutClicked(checkoutUiData)
    }
}
