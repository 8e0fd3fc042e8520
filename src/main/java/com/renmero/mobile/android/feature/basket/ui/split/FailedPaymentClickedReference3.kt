/*
 * Turns a bound BasketSplitViewModel's onFailedPaymentClicked into a (List<*>) -> Unit callback
 * that forwards the list unchanged on every call.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import kotlin.jvm.internal.FunctionReferenceImpl

internal class FailedPaymentClickedReference3(viewModel: Any?) : FunctionReferenceImpl(
    1,
    viewModel,
    BasketSplitViewModel::class.java,
    "onFailedPaymentClicked",
    "onFailedPaymentClicked(Ljava/util/List;)V",
    0
), (List<*>) -> Unit {

    override fun invoke(p1: List<*>) = (receiver as BasketSplitViewModel).onFailedPaymentClicked(p1)
}
