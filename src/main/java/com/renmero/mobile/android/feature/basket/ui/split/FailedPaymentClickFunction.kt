/*
 * Function value that passes a list of PaymentFailureGroupUiData to
 * BasketSplitViewModel.onFailedPaymentClicked, handing the list over as received, whether or not
 * it is empty.
 */
package com.renmero.mobile.android.feature.basket.ui.split

private class FailedPaymentClickFunction(private val receiver: BasketSplitViewModel) :
    Function1<List<com.renmero.mobile.android.feature.basket.ui.split.model.PaymentFailureGroupUiData>, Unit> {

    override fun invoke(p1: List<com.renmero.mobile.android.feature.basket.ui.split.model.PaymentFailureGroupUiData>) {
        return receiver.onFailedPaymentClicked(p1)
    }
}
