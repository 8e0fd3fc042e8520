/*
 * Binds a BasketSplitViewModel and forwards each call of this no-argument callback to its
 * onRemoveSmartShopItemsClick, casting the receiver every time.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import kotlin.jvm.internal.FunctionReferenceImpl

internal class RemoveSmartShopItemsClickReference(viewModel: Any?) : FunctionReferenceImpl(
    0,
    viewModel,
    BasketSplitViewModel::class.java,
    "onRemoveSmartShopItemsClick",
    "onRemoveSmartShopItemsClick()V",
    0
), () -> Unit {

    override fun invoke() = (receiver as BasketSplitViewModel).onRemoveSmartShopItemsClick()
}
