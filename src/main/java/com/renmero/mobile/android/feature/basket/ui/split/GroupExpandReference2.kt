/*
 * Adapts a bound BasketSplitViewModel's onGroupExpandClicked into a (Boolean) -> Unit callback
 * that passes the Boolean through unchanged on each call.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import kotlin.jvm.internal.FunctionReferenceImpl

internal class GroupExpandReference2(viewModel: Any?) : FunctionReferenceImpl(
    1,
    viewModel,
    BasketSplitViewModel::class.java,
    "onGroupExpandClicked",
    "onGroupExpandClicked(Z)V",
    0
), (Boolean) -> Unit {

    override fun invoke(p1: Boolean) = (receiver as BasketSplitViewModel).onGroupExpandClicked(p1)
}
