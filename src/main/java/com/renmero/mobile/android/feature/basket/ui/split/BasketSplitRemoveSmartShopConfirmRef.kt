/*
 * Zero-argument callback that forwards to onRemoveSmartShopItemsDialogConfirm on the view model.
 */
package com.renmero.mobile.android.feature.basket.ui.split

internal class BasketSplitRemoveSmartShopConfirmRef(
    private val receiver: BasketSplitViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.onRemoveSmartShopItemsDialogConfirm()
    }
}
