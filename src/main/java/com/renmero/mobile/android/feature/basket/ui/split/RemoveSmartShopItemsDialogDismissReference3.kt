/*
 * Adapts onRemoveSmartShopItemsDialogDismiss on a bound BasketSplitViewModel into a (Boolean) ->
 * Unit callback; arity 1 and the Z in the signature both mark its single Boolean parameter.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import kotlin.jvm.internal.FunctionReferenceImpl

internal class RemoveSmartShopItemsDialogDismissReference3(viewModel: Any?) : FunctionReferenceImpl(
    1,
    viewModel,
    BasketSplitViewModel::class.java,
    "onRemoveSmartShopItemsDialogDismiss",
    "onRemoveSmartShopItemsDialogDismiss(Z)V",
    0
), (Boolean) -> Unit {

    override fun invoke(p1: Boolean) = (receiver as BasketSplitViewModel)
        .onRemoveSmartShopItemsDialogDismiss(p1)
}
