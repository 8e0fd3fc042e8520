/*
 * Holds a BasketSplitViewModel and passes each CheckoutUiData given to invoke unchanged to
 * onCheckoutClicked.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import com.renmero.mobile.android.feature.basket.ui.split.model.CheckoutUiData

private class CheckoutClickListener(private val receiver: BasketSplitViewModel) :
    Function1<CheckoutUiData, Unit> {

    override fun invoke(p1: CheckoutUiData) {
        return receiver.onCheckoutClicked(p1)
    }
}
