/*
 * Adapts a bound BasketSplitViewModel's onEmptyCartClicked into a () -> Unit callback; arity 0
 * matches its empty parameter list.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import kotlin.jvm.internal.FunctionReferenceImpl

internal class EmptyCartClickedReference(viewModel: Any?) : FunctionReferenceImpl(
    0,
    viewModel,
    BasketSplitViewModel::class.java,
    "onEmptyCartClicked",
    "onEmptyCartClicked()V",
    0
), () -> Unit {

    override fun invoke() = (receiver as BasketSplitViewModel).onEmptyCartClicked()
}
