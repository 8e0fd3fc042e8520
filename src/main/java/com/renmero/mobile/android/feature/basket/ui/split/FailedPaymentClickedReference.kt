/*
 * Adapts a bound BasketSplitViewModel to a one-argument callback that forwards a list of strings
 * to onFailedPaymentClicked.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and the descriptor taking java.util.List describe the single-parameter target method on
 * the view model.
 */
class FailedPaymentClickedReference (receiver: Any?) : FunctionReferenceImpl (
    1,
    receiver,
    BasketSplitViewModel::class.java,
    "onFailedPaymentClicked",
    "onFailedPaymentClicked(Ljava/util/List;)V",
    0
),
    Function1<List<String>, Unit>
{
    fun onFailedPaymentClicked2(collection :List<String>)
    {
        (this.receiver as BasketSplitViewModel).onFailedPaymentClicked(collection)
    }

    override fun invoke(p1 :List<String>)
    {
        onFailedPaymentClicked2(p1)
    }
}
