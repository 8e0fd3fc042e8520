/*
 * Exposes onFailedPaymentClicked as a list-taking callback; the stored receiver must be a
 * BasketSplitViewModel, or the cast fails when the callback is invoked.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import kotlin.jvm.internal.FunctionReferenceImpl

internal class FailedPaymentClickedReference4(viewModel: Any?) : FunctionReferenceImpl(
    1,
    viewModel,
    BasketSplitViewModel::class.java,
    "onFailedPaymentClicked",
    "onFailedPaymentClicked(Ljava/util/List;)V",
    0
), (List<*>) -> Unit {

    override fun invoke(p1: List<*>) = (receiver as BasketSplitViewModel).onFailedPaymentClicked(p1)
}
