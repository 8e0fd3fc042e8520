/*
 * Zero-argument callback that calls refresh on the held view model.
 */
package com.renmero.mobile.android.feature.basket.ui.split

internal class BasketSplitRefreshRef(
    private val receiver: BasketSplitViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.refresh()
    }
}
