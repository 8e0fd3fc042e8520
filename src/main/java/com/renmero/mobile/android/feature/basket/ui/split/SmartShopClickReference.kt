/*
 * Turns a bound BasketSplitViewModel's onSmartShopClick into a () -> Unit callback whose calls
 * forward directly to that method.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SmartShopClickReference(viewModel: Any?) : FunctionReferenceImpl(
    0,
    viewModel,
    BasketSplitViewModel::class.java,
    "onSmartShopClick",
    "onSmartShopClick()V",
    0
), () -> Unit {

    override fun invoke() = (receiver as BasketSplitViewModel).onSmartShopClick()
}
