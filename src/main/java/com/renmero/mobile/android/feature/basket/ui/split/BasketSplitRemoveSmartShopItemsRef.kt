/*
 * Zero-argument callback that calls onRemoveSmartShopItemsClick on the held view model.
 */
package com.renmero.mobile.android.feature.basket.ui.split

internal class BasketSplitRemoveSmartShopItemsRef(
    private val receiver: BasketSplitViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.onRemoveSmartShopItemsClick()
    }
}
