/*
 * No-argument function value that calls BasketSplitViewModel.refresh on each invoke.
 */
package com.renmero.mobile.android.feature.basket.ui.split

private class RefreshFunction(private val receiver: BasketSplitViewModel) : Function0<Unit> {

    override fun invoke() {
        return receiver.refresh()
    }
}
