/*
 * Binds a BasketSplitViewModel and passes the list it receives straight to onFailedPaymentClicked;
 * the list's element type is not checked.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import kotlin.jvm.internal.FunctionReferenceImpl

internal class FailedPaymentClickedReference2(viewModel: Any?) : FunctionReferenceImpl(
    1,
    viewModel,
    BasketSplitViewModel::class.java,
    "onFailedPaymentClicked",
    "onFailedPaymentClicked(Ljava/util/List;)V",
    0
), (List<*>) -> Unit {

    override fun invoke(p1: List<*>) = (receiver as BasketSplitViewModel).onFailedPaymentClicked(p1)
}
