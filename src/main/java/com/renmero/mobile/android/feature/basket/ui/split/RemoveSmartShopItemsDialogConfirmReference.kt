/*
 * Wraps a bound BasketSplitViewModel's onRemoveSmartShopItemsDialogConfirm as a () -> Unit
 * callback; the signature string describes a method that takes no arguments and returns void.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import kotlin.jvm.internal.FunctionReferenceImpl

internal class RemoveSmartShopItemsDialogConfirmReference(viewModel: Any?) : FunctionReferenceImpl(
    0,
    viewModel,
    BasketSplitViewModel::class.java,
    "onRemoveSmartShopItemsDialogConfirm",
    "onRemoveSmartShopItemsDialogConfirm()V",
    0
), () -> Unit {

    override fun invoke() = (receiver as BasketSplitViewModel).onRemoveSmartShopItemsDialogConfirm()
}
