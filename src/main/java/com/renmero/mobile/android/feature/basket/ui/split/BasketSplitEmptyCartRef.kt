/*
 * Zero-argument callback that calls onEmptyCartClicked on the held view model.
 */
package com.renmero.mobile.android.feature.basket.ui.split

internal class BasketSplitEmptyCartRef(
    private val receiver: BasketSplitViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.onEmptyCartClicked()
    }
}
