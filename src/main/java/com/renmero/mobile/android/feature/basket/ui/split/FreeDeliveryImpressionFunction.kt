/*
 * Function value that forwards each String it receives to
 * BasketSplitViewModel.onFreeDeliveryProgressBarImpression.
 */
package com.renmero.mobile.android.feature.basket.ui.split

private class FreeDeliveryImpressionFunction(private val receiver: BasketSplitViewModel) :
    Function1<String, Unit> {

    override fun invoke(p1: String) {
        return receiver.onFreeDeliveryProgressBarImpression(p1)
    }
}
