/*
 * Boolean callback that passes its value unchanged to the view model's
 * onRemoveSmartShopItemsDialogDismiss.
 */
package com.renmero.mobile.android.feature.basket.ui.split

internal class BasketSplitRemoveSmartShopDismissRef(
    private val receiver: BasketSplitViewModel,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        receiver.onRemoveSmartShopItemsDialogDismiss(value)
    }
}
