/*
 * Adapts the onEmptyOutOfStockClicked method of a SplitBasketCallbacks receiver to the () -> Unit
 * type and calls it on each invoke.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import com.renmero.mobile.android.feature.basket.ui.split.callbacks.SplitBasketCallbacks

private class EmptyOutOfStockClickFunction(private val receiver: SplitBasketCallbacks) :
    Function0<Unit> {

    override fun invoke() {
        receiver.onEmptyOutOfStockClicked()
    }
}
