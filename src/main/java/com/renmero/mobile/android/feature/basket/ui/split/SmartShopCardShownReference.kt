/*
 * Binds a BasketSplitViewModel and exposes its onSmartShopCardShown as a no-argument callback,
 * casting the stored receiver each time it is invoked.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SmartShopCardShownReference(viewModel: Any?) : FunctionReferenceImpl(
    0,
    viewModel,
    BasketSplitViewModel::class.java,
    "onSmartShopCardShown",
    "onSmartShopCardShown()V",
    0
), () -> Unit {

    override fun invoke() = (receiver as BasketSplitViewModel).onSmartShopCardShown()
}
