/*
 * Function value that forwards each String it receives to
 * BasketSplitViewModel.onCheckoutButtonImpression.
 */
package com.renmero.mobile.android.feature.basket.ui.split

private class CheckoutButtonImpressionFunction(private val receiver: BasketSplitViewModel) :
    Function1<String, Unit> {

    override fun invoke(p1: String) {
        return receiver.onCheckoutButtonImpression(p1)
    }
}
