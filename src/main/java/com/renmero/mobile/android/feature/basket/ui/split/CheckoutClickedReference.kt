/*
 * Wraps a bound BasketSplitViewModel as a (CheckoutUiData) -> Unit callback that forwards to
 * onCheckoutClicked.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import com.renmero.mobile.android.feature.basket.ui.split.model.CheckoutUiData
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CheckoutClickedReference(viewModel: Any?) : FunctionReferenceImpl(
    1,
    viewModel,
    BasketSplitViewModel::class.java,
    "onCheckoutClicked",
    "onCheckoutClicked(Lcom/renmero/mobile/android/feature/basket/ui/split/model/CheckoutUiData;)V",
    0
), (CheckoutUiData) -> Unit {

    /**
     * The receiver is cast on each call, so a constructor argument that is not a
     * BasketSplitViewModel, null included, fails only when the callback is invoked.
     */
    override fun invoke(p1: CheckoutUiData) = (receiver as BasketSplitViewModel).onCheckoutClicked(p1)
}
