/*
 * Holds a BasketSplitViewModel and hands each List<PaymentFailureGroupUiData> given to invoke,
 * including an empty one, straight to onFailedPaymentClicked.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import com.renmero.mobile.android.feature.basket.ui.split.model.PaymentFailureGroupUiData

private class FailedPaymentClickListener(private val receiver: BasketSplitViewModel) :
    Function1<List<PaymentFailureGroupUiData>, Unit> {

    override fun invoke(p1: List<PaymentFailureGroupUiData>) {
        return receiver.onFailedPaymentClicked(p1)
    }
}
