/*
 * Zero-argument callback that forwards each call to the view model's onEmptyOutOfStockClicked
 * handler.
 */
package com.renmero.mobile.android.feature.basket.ui.split

internal class BasketSplitEmptyOutOfStockRef(
    private val receiver: BasketSplitViewModel,
) : () -> Unit {
    // The returned Job is ignored.
    override fun invoke() {
        receiver.onEmptyOutOfStockClicked()
    }
}
