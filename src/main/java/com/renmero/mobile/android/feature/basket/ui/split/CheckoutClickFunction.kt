/*
 * Function value that hands each CheckoutUiData to BasketSplitViewModel.onCheckoutClicked, so a
 * checkout click reaches the view model through a plain lambda type.
 */
package com.renmero.mobile.android.feature.basket.ui.split

private class CheckoutClickFunction(private val receiver: BasketSplitViewModel) :
    Function1<com.renmero.mobile.android.feature.basket.ui.split.model.CheckoutUiData, Unit> {

    override fun invoke(p1: com.renmero.mobile.android.feature.basket.ui.split.model.CheckoutUiData) {
        return receiver.onCheckoutClicked(p1)
    }
}
