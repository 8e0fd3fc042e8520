/*
 * No-argument function value that calls BasketSplitViewModel.onViewModeClicked on each invoke.
 */
package com.renmero.mobile.android.feature.basket.ui.split

private class ViewModeClickFunction(private val receiver: BasketSplitViewModel) : Function0<Unit> {

    override fun invoke() {
        return receiver.onViewModeClicked()
    }
}
